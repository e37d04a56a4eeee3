/*
 * Sends one group's current data to the server as an update and exposes the request as a resource
 * stream. The request is built once in the constructor as a NetworkOnlyResource, and asLiveData
 * hands out its stream. The server reply is only logged, not stored.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Group;
import com.l4b.app.repository.models.GroupHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GroupUpdateResource {
    public final DiskNetworkMainExecutors appExecutors;
    public final GroupApi groupService;
    @NotNull
    public final Group group;
    /**
     * Built once here, so every asLiveData call delegates to this same resource object.
     */
    public NetworkOnlyResource<GroupHolder> networkBoundResource;

    public GroupUpdateResource(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull GroupApi groupService, @NotNull Group group) {
        this.appExecutors = appExecutors;
        this.groupService = groupService;
        this.group = group;
        this.networkBoundResource = new NetworkOnlyResource<GroupHolder>(this.appExecutors) {
            @Override
            public void saveCallResult(@Nullable GroupHolder holder) {
                // The reply is written to the debug log only, and nothing is saved to the database
                // here.
                Logger2.debug("UpdateGroupResource result: " + holder);
            }

            @Override
            @NotNull
            public LiveData<ApiResult<GroupHolder>> createCall() {
                GroupHolder holder = new GroupHolder(null);
                holder.setGroup(GroupUpdateResource.this.getGroup());
                // The group's uuid selects the target on the server, while the holder carries the
                // group itself, read through getGroup at call time.
                return GroupUpdateResource.access$getGroupService$p(GroupUpdateResource.this).updateGroup(GroupUpdateResource.this.getGroup().getGroupUuid(), holder);
            }
        };
    }

    public static final GroupApi access$getGroupService$p(GroupUpdateResource resource) {
        return resource.groupService;
    }

    @NotNull
    public final Group getGroup() {
        return this.group;
    }

    @NotNull
    public final LiveData<Resource<GroupHolder>> asLiveData() {
        return this.networkBoundResource.asLiveData();
    }
}
