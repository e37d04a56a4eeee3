/*
 * Network-only resource that requests an export from the user API. Nothing from the response is
 * stored: saveCallResult only logs success, appExecutors is what reaches the superclass, and the
 * LiveData from exportGenerate is returned unchanged.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.ExportGenerateResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExportGenerateFetcher extends NetworkOnlyResource<ExportGenerateResponse> {

    public final UserApi userApi;

    public ExportGenerateFetcher(UserApi userApi, DiskNetworkMainExecutors executors, DiskNetworkMainExecutors appExecutors) {
        super(appExecutors);
        this.userApi = userApi;
    }

    @Override
    public void saveCallResult(@Nullable ExportGenerateResponse response) {
        Logger2.log("Successfully generated export");
    }

    @Override
    @NotNull
    public LiveData<ApiResult<ExportGenerateResponse>> createCall() {
        return this.userApi.exportGenerate();
    }
}
