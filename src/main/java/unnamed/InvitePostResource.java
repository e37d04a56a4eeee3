/*
 * Sends a list of new user invites over the network without caching. createCall wraps the stored
 * list in a UsersInvitePost and sends it through userService.inviteUsers. saveCallResult stores
 * nothing and only logs success. Only diskNetworkIO reaches the superclass.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.UsersInvitePost;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InvitePostResource extends NetworkOnlyResource<UsersInvitePost> {

  @Override
  public void saveCallResult(@Nullable UsersInvitePost post) {
    Logger2.info("Successfully posted invites");
  }

  @Override
  @NotNull
  public LiveData<ApiResult<UsersInvitePost>> createCall() {
    // A new post object is built on every call, so it carries the list's contents at that moment.
    UsersInvitePost post = new UsersInvitePost();
    post.setUsers(newUserInvites);
    return userService.inviteUsers(post);
  }

  public InvitePostResource(List newUserInvites, UserApi userService,
                            DiskNetworkMainExecutors appExecutors, DiskNetworkMainExecutors diskNetworkIO) {
    super(diskNetworkIO);
    // Stored by reference, so later changes made to the caller's list show up in the next call.
    this.newUserInvites = newUserInvites;
    this.userService = userService;
  }

  public final List newUserInvites;
  public final UserApi userService;
}
