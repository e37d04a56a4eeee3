/*
 * Wraps a single channel-setting update. The constructor builds an UpdateChannelSettingResource
 * for the given setting and channel, and asLiveData hands back that resource's LiveData of
 * Resource states.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.RemoteSetting;
import com.l4b.app.repository.models.RemoteSettingsHolder;

import org.jetbrains.annotations.NotNull;

public final class ChannelSettingRepository {
    public NetworkOnlyResource<RemoteSettingsHolder> networkBoundResource;

    public ChannelSettingRepository(
            @NotNull DiskNetworkMainExecutors appExecutors,
            @NotNull ApiService appSettingsService,
            @NotNull RemoteSetting remoteSetting,
            @NotNull String channelUuid) {
        // Built once per repository instance, so each repository is tied to one setting and one
        // channel uuid; the same executors object fills both executor parameters.
        networkBoundResource = new UpdateChannelSettingResource(remoteSetting, appSettingsService, channelUuid, appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<Resource<RemoteSettingsHolder>> asLiveData() {
        LiveData<Resource<RemoteSettingsHolder>> liveData = networkBoundResource.asLiveData();
        return liveData;
    }

}
