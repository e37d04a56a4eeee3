/*
 * Owns a single export fetcher, created in the constructor, and exposes its result stream. The
 * same executors object fills both executor slots of the fetcher, and every getExportLiveData call
 * goes to that one fetcher rather than starting a new request object.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.ExportGenerateResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ExportGenerator {

    public NetworkOnlyResource<ExportGenerateResponse> exportResource;

    public ExportGenerator(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull UserApi userService) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        exportResource = new ExportGenerateFetcher(userService, appExecutors, appExecutors);
    }

    @Nullable
    public final LiveData<Resource<ExportGenerateResponse>> getExportLiveData() {
        return exportResource.asLiveData();
    }
}
