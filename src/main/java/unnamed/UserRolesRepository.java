/*
 * Holds one RolesNetworkBoundResource created at construction and exposes its LiveData through
 * observeRoles. Every observer of one repository instance shares that single resource.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.UserRolesData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class UserRolesRepository {
  public NetworkBoundResourceWithPaging<UserRolesData, UserRolesData> rolesResource;

  @NotNull
  public final LiveData<Resource<List<UserRolesData>>> observeRoles() {
    LiveData<Resource<List<UserRolesData>>> liveData = rolesResource.asLiveData();
    return liveData;
  }

  public UserRolesRepository(@NotNull DiskNetworkMainExecutors appExecutors,
                             @NotNull ChannelDatabase db, @NotNull UserApi userService) {
    super();
    // The same executors object fills both executor parameters, and the flag is fixed at true.
    rolesResource = new RolesNetworkBoundResource(db, userService, appExecutors, appExecutors, true);
  }
}
