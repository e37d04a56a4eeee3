/*
 * Performs a one-shot network call that creates a group. The constructor builds a
 * NetworkOnlyResource: its createCall wraps the stored group in a new GroupHolder and sends it
 * through GroupApi.createGroup, and its saveCallResult only logs the response. Callers watch
 * progress and outcome through asLiveData. The database argument is checked for null but not kept.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Group;
import com.l4b.app.repository.models.GroupHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class GroupCreateResource {

  @NotNull public final Group group;
  public final DiskNetworkMainExecutors appExecutors;
  public final GroupApi groupService;
  public NetworkOnlyResource<GroupHolder> networkBoundResource;

  public GroupCreateResource(@NotNull DiskNetworkMainExecutors appExecutors,
      @NotNull ChannelDatabase channelDatabase, @NotNull GroupApi groupService,
      @NotNull Group group) {
    Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
    Intrinsics.checkParameterIsNotNull(channelDatabase, "db");
    Intrinsics.checkParameterIsNotNull(groupService, "groupService");
    Intrinsics.checkParameterIsNotNull(group, "group");
    this.appExecutors = appExecutors;
    this.groupService = groupService;
    this.group = group;
    // The anonymous subclass reaches groupService through the static accessor and group through
    // getGroup. Both are assigned above, before the resource is built.
    this.networkBoundResource = new NetworkOnlyResource<GroupHolder>(this.appExecutors) {

      @Override
      public void saveCallResult(@Nullable GroupHolder groupHolder) {
        Logger2.log("CreateGroupResource result: " + groupHolder);
      }

      @NotNull
      @Override
      public LiveData<ApiResult<GroupHolder>> createCall() {
        // A fresh holder is built for each call. Its null constructor argument leaves the holder
        // without a group until setGroup runs.
        GroupHolder groupHolder = new GroupHolder(null);
        groupHolder.setGroup(getGroup());
        return GroupCreateResource.access$getGroupService$p(GroupCreateResource.this)
            .createGroup(groupHolder);
      }
    };
  }

  /**
   * Static accessor that lets the anonymous inner resource read the private-by-intent groupService
   * field.
   */
  public static final GroupApi access$getGroupService$p(GroupCreateResource resource) {
    return resource.groupService;
  }

  @NotNull
  public final Group getGroup() {
    return this.group;
  }

  @NotNull
  public final LiveData<Resource<GroupHolder>> asLiveData() {
    // Delegates to the inner resource, so the returned LiveData carries its loading, success and
    // error states.
    LiveData<Resource<GroupHolder>> asLiveData = this.networkBoundResource.asLiveData();
    Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");
    return asLiveData;
  }
}
