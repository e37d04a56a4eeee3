/*
 * Wraps a network-only request that checks storage availability with the workspace service. The
 * first getStorageAvailability call starts the request, and later calls return the same LiveData
 * without fetching again. A successful response carries no data, and saving it only writes a log
 * line.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class StorageAvailabilityRepository {
    @NotNull
    public final LiveData<Resource<Void>> getStorageAvailability() {
        // The first call starts the request; every later call returns the same LiveData, which
        // holds the latest status.
        LiveData<Resource<Void>> data = this.storageAvailabilityResource.asLiveData();
        Intrinsics.checkNotNullExpressionValue(data, "networkBoundResource.asLiveData()");
        return data;
    }

    public StorageAvailabilityRepository(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull WorkspaceService workspaceService) {
        Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
        Intrinsics.checkNotNullParameter(workspaceService, "workspaceService");
        // Anonymous so that workspaceService is available when the super constructor starts the call.
        this.storageAvailabilityResource = new NetworkOnlyResource<Void>(appExecutors) {
            @Override
            @NotNull
            public LiveData<ApiResult<Void>> createCall() {
                return workspaceService.getStorageAvailability();
            }

            @Override
            public void saveCallResult(@Nullable Void data) {
                // Runs on the disk I/O executor after a successful response only; error responses
                // never reach this method.
                Logger2.info("Storage availability response received");
            }
        };
    }

    public NetworkOnlyResource<Void> storageAvailabilityResource;
}
