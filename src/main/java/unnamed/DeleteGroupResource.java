/*
 * Deletes one group on the server, identified by its UUID, through a NetworkOnlyResource and
 * exposes the outcome as LiveData of Resource<Void>. The request comes from GroupApi.deleteGroup;
 * the response has no body and is only logged, and nothing is written to the database even though
 * one is passed in.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteGroupResource {
    public final DiskNetworkMainExecutors appExecutors;
    public final GroupApi groupService;
    @NotNull
    public final String groupUuid;
    public NetworkOnlyResource<Void> networkBoundResource;

    @NotNull
    public final String getGroupUuid() {
        return this.groupUuid;
    }

    @NotNull
    public final LiveData<Resource<Void>> getDeleteResult() {
        LiveData<Resource<Void>> liveData = this.networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(liveData, "networkBoundResource.asLiveData()");
        return liveData;
    }

    public DeleteGroupResource(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull GroupApi groupService, @NotNull String groupUuid) {
        super();
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(groupService, "groupService");
        Intrinsics.checkParameterIsNotNull(groupUuid, "groupUuid");
        this.appExecutors = appExecutors;
        this.groupService = groupService;
        this.groupUuid = groupUuid;
        final DeleteGroupResource resource = this;
        this.networkBoundResource = new NetworkOnlyResource<Void>(this.appExecutors) {
            @Override
            @NotNull
            public LiveData<ApiResult<Void>> createCall() {
                // Reads the fields through the captured outer instance; they are assigned in the
                // constructor before this anonymous resource is created.
                return resource.groupService.deleteGroup(resource.getGroupUuid());
            }

            @Override
            public void saveCallResult(@Nullable Void result) {
                // The result type is Void, so the logged value can only be null.
                Logger2.log("DeleteGroupResource result: " + result);
            }
        };
    }
}
