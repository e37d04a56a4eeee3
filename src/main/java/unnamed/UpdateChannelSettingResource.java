/*
 * Network-only resource that sends one channel setting through ApiService. createCall wraps the
 * stored RemoteSetting in a one-element list inside a new RemoteSettingsHolder and passes it, with
 * the channel uuid, to updateChannelSettings, returning that call's LiveData. saveCallResult only
 * logs the returned holder and does not store it.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.RemoteSetting;
import com.l4b.app.repository.models.RemoteSettingsHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateChannelSettingResource extends NetworkOnlyResource<RemoteSettingsHolder> {
    public final RemoteSetting remoteSetting;
    public final ApiService appSettingsService;
    public final String channelUuid;
    @Override
    @NotNull
    public LiveData<ApiResult<RemoteSettingsHolder>> createCall() {
        // A fresh holder and list are built on each call, so repeated calls never share a list.
        RemoteSettingsHolder remoteSettingsHolder = new RemoteSettingsHolder();
        List<RemoteSetting> remoteSettings = new ArrayList<>();
        remoteSettings.add(this.remoteSetting);
        remoteSettingsHolder.setRemoteSettings(remoteSettings);
        LiveData<ApiResult<RemoteSettingsHolder>> liveData = this.appSettingsService.updateChannelSettings(this.channelUuid, remoteSettingsHolder);
        return liveData;
    }

    @Override
    public void saveCallResult(@Nullable RemoteSettingsHolder execute) {
        // Uses string concatenation, so a null result is printed as null, and nothing is
        // persisted.
        Logger2.log("UpdateChannelSettingResource result: " + execute);
    }

    public UpdateChannelSettingResource(RemoteSetting remoteSetting, ApiService appSettingsService,
                                 String channelUuid, DiskNetworkMainExecutors appExecutors, DiskNetworkMainExecutors executors) {
        super(executors);
        this.remoteSetting = remoteSetting;
        this.appSettingsService = appSettingsService;
        this.channelUuid = channelUuid;
    }
}
