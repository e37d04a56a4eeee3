/*
 * Exposes the supported-version request as LiveData: the constructor builds one
 * UpdateVersionCodesResource and getVersionCodes returns its asLiveData result.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.UpdateVersionCodesResultHolder;

import org.jetbrains.annotations.NotNull;

public final class UpdateVersionCodesRepository {

    public NetworkOnlyResource<UpdateVersionCodesResultHolder> networkBoundResource;

    public UpdateVersionCodesRepository(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull Context context, @NotNull SessionService sessionService) {
        // The same executors object is passed for both executor parameters.
        this.networkBoundResource = new UpdateVersionCodesResource(sessionService, appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<Resource<UpdateVersionCodesResultHolder>> getVersionCodes() {
        LiveData<Resource<UpdateVersionCodesResultHolder>> liveData = this.networkBoundResource.asLiveData();
        return liveData;
    }
}
