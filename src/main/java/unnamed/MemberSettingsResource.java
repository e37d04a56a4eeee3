/*
 * Network-only paged source for the member's settings list. Every page request makes the same
 * getMemberSettings call and ignores page and pageSize, and a successful collection is only
 * written to the debug log, not stored anywhere.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.RemoteSetting;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class MemberSettingsResource extends NetworkOnlyPagedResource<RemoteSetting> {
    public final ApiService appSettingsService;

    @Override
    @NotNull
    public LiveData<ApiResult<Collection<RemoteSetting>>> createCall(int page, int pageSize) {
        // The service's LiveData is returned unchanged, so callers see exactly what that call
        // emits.
        LiveData<ApiResult<Collection<RemoteSetting>>> data = this.appSettingsService.getMemberSettings();
        Intrinsics.checkExpressionValueIsNotNull(data, "appSettingsService.memberSettings");
        return data;
    }

    @Override
    public void saveCallResult(@NotNull Collection<RemoteSetting> collection) {
        Intrinsics.checkParameterIsNotNull(collection, "collection");
        Logger2.debug("GetMemberSettingsResource result: " + collection);
    }

    public MemberSettingsResource(ApiService apiService, DiskNetworkMainExecutors capturedExecutors, DiskNetworkMainExecutors appExecutors) {
        super(appExecutors, false);
        this.appSettingsService = apiService;
    }
}
