/*
 * Wraps the user API's export download call in a network-only resource, and callers observe its
 * outcome through getDownloadLiveData. The call is made in createCall, and saveCallResult discards
 * the response.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.ExportDownloadResponse;

import org.jetbrains.annotations.NotNull;

/**
 * Asks the user API for the account's export download; nothing is stored locally.
 */
public final class ExportDownloadFetcher {
    public final NetworkOnlyResource<ExportDownloadResponse> downloadResource;

    public ExportDownloadFetcher(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull UserApi userService) {
        // The anonymous resource captures userService, so each createCall goes to the same API
        // instance.
        this.downloadResource = new NetworkOnlyResource<ExportDownloadResponse>(appExecutors) {
            @Override
            public LiveData<ApiResult<ExportDownloadResponse>> createCall() {
                return userService.exportDownload();
            }

            // Left empty, so a fetched response is kept nowhere; only observers of the LiveData
            // see it.
            @Override
            public void saveCallResult(ExportDownloadResponse data) {
            }
        };
    }

    @NotNull
    public LiveData<Resource<ExportDownloadResponse>> getDownloadLiveData() {
        return this.downloadResource.asLiveData();
    }
}
