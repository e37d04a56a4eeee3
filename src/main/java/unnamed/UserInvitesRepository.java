/*
 * Holds one InvitePostResource for a fixed list of invites, created at construction.
 * observeInvites returns that resource's LiveData, so the invites are bound to this repository
 * instance.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.NewUser;
import com.l4b.app.repository.models.UsersInvitePost;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class UserInvitesRepository {
  public NetworkOnlyResource<UsersInvitePost> inviteResource;

  @NotNull
  public final LiveData<Resource<UsersInvitePost>> observeInvites() {
    LiveData<Resource<UsersInvitePost>> liveData = inviteResource.asLiveData();
    return liveData;
  }

  public UserInvitesRepository(@NotNull DiskNetworkMainExecutors appExecutors,
                               @NotNull UserApi userService, @NotNull List<NewUser> newUserInvites) {
    super();
    // The same executors object is passed for both executor parameters; only the second one
    // reaches the resource's superclass.
    inviteResource = new InvitePostResource(newUserInvites, userService, appExecutors, appExecutors);
  }
}
