/*
 * Fetches the app's supported version codes from SessionService without a local cache and, after a
 * successful call, writes the hard and soft update codes into AppPreferences.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.UpdateVersionCodesResult;
import com.l4b.app.repository.models.UpdateVersionCodesResultHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateVersionCodesResource extends NetworkOnlyResource<UpdateVersionCodesResultHolder> {
    public final SessionService sessionService;

    public UpdateVersionCodesResource(SessionService sessionService, DiskNetworkMainExecutors appExecutors, DiskNetworkMainExecutors executor) {
        super(executor);
        this.sessionService = sessionService;
    }

    @Override
    public void saveCallResult(@Nullable UpdateVersionCodesResultHolder item) {

        Logger2.info("Successfully pulled update version codes");
        AppPreferences preferences = AppPreferences.instance;
        Integer softUpdateVersionCode = null;
        UpdateVersionCodesResult applicationVersion;
        Integer hardUpdateVersionCode;
        // A null holder or a missing application version leaves the code null, and that null is
        // still passed to setHardUpdate.
        if (item != null && (applicationVersion = item.getApplicationVersion()) != null) {
            hardUpdateVersionCode = applicationVersion.getHardUpdateVersionCode();
        } else {
            hardUpdateVersionCode = null;
        }
        preferences.setHardUpdate(hardUpdateVersionCode);

        AppPreferences softPreferences = AppPreferences.instance;
        // The soft code is read separately with the same null checks, so it is null exactly when
        // the hard code's source is missing.
        if (item != null) {
            UpdateVersionCodesResult softApplicationVersion = item.getApplicationVersion();
            if (softApplicationVersion != null) {
                softUpdateVersionCode = softApplicationVersion.getSoftUpdateVersionCode();
            }
        }

        softPreferences.setSoftUpdate(softUpdateVersionCode);
    }

    @Override
    @NotNull
    public LiveData<ApiResult<UpdateVersionCodesResultHolder>> createCall() {
        // Only supplies the service's LiveData; the NetworkOnlyResource base class decides how the
        // call is run.
        LiveData<ApiResult<UpdateVersionCodesResultHolder>> call = this.sessionService.getSupportedVersions();
        return call;
    }

}
