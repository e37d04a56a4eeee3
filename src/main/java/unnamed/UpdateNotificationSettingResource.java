/*
 * Network-only resource that wraps a single RemoteSetting in a RemoteSettingsHolder, sends it
 * through ApiService.updateRemoteSettings, and logs whatever comes back instead of storing it.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.RemoteSetting;
import com.l4b.app.repository.models.RemoteSettingsHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * 更新通知设置的网络资源.
 */
public final class UpdateNotificationSettingResource extends NetworkOnlyResource<RemoteSettingsHolder> {

    public final RemoteSetting remoteSetting;
    public final ApiService appSettingsService;

    public UpdateNotificationSettingResource(RemoteSetting remoteSetting, ApiService appSettingsService, DiskNetworkMainExecutors appExecutors, DiskNetworkMainExecutors executors) {
        super(executors);
        this.remoteSetting = remoteSetting;
        this.appSettingsService = appSettingsService;
    }

    @Override
    public void saveCallResult(@Nullable RemoteSettingsHolder result) {
        // Nothing is persisted; the result, possibly null, is only concatenated into a log line,
        // so a null result prints as "null".
        Logger2.info("UpdateNotificationSettingResource result: " + result);
    }

    @NotNull
    @Override
    public LiveData<ApiResult<RemoteSettingsHolder>> createCall() {
        // Each call builds a new holder whose list contains exactly this one setting, so repeated
        // calls resend the same setting.
        RemoteSettingsHolder remoteSettingsHolder = new RemoteSettingsHolder();
        List<RemoteSetting> remoteSettingsList = new ArrayList<>();
        remoteSettingsList.add(this.remoteSetting);
        remoteSettingsHolder.setRemoteSettings(remoteSettingsList);

        LiveData<ApiResult<RemoteSettingsHolder>> data = this.appSettingsService.updateRemoteSettings(remoteSettingsHolder);
        // Throws if the service returns null LiveData, so a null never reaches the caller.
        Intrinsics.checkExpressionValueIsNotNull(data, "appSettingsService.updat\u2026ngs(remoteSettingsHolder)");
        return data;
    }
}
