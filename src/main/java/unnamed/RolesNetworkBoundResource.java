/*
 * Network-bound resource for user roles built on the paging base class. It reads cached roles from
 * rolesDao, always fetches, and stores each response through insertRoles. Only diskNetworkIO and
 * the flag reach the superclass.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.UserRolesData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RolesNetworkBoundResource extends NetworkBoundResourceWithPaging<UserRolesData, UserRolesData> {

  @Override
  public boolean shouldFetch(@Nullable List<UserRolesData> data) {
    // Always true, so the network is queried on every load whatever the cache holds.
    return true;
  }

  @Override
  @NotNull
  public LiveData<ApiResult<Collection<UserRolesData>>> createCall(int page, int perPage) {
    // page and perPage are not passed on; every page request makes the same unpaged getRoles call.
    return userService.getRoles();
  }

  @Override
  public void saveCallResult(@NotNull Collection<UserRolesData> collection) {
    // Inserts only the collection's data list; the page metadata is not used here.
    database.rolesDao().
            insertRoles(collection.getData());
  }

  @Override
  @NotNull
  public LiveData<List<UserRolesData>> loadFromDb() {
    return database.rolesDao().getUserRoles();
  }

  public RolesNetworkBoundResource(ChannelDatabase database,
                            UserApi userService, DiskNetworkMainExecutors appExecutors,
                            DiskNetworkMainExecutors diskNetworkIO, boolean flag) {
    super(diskNetworkIO, flag);
    this.database = database;
    this.userService = userService;
  }

  public final ChannelDatabase database;
  public final UserApi userService;
}
