/*
 * Settings repository that builds a fresh resource object for each request and returns that
 * object's LiveData, so every call starts its own load. Plain settings and per-channel settings
 * each have a list call and a call for a single setting holder, and all four share the stored
 * executors and API service.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.RemoteSetting;
import com.l4b.app.repository.models.RemoteSettingsHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteSettingRepository implements RemoteSettingsRepository {
    @NotNull
    public DiskNetworkMainExecutors appExecutors;
    @NotNull
    public ApiService appSettingsService;

    @Override
    @NotNull
    public LiveData<Resource<List<RemoteSetting>>> getSettings() {
        // The list comes from RemoteSettingsResource, which wraps a network-only source whose
        // result is only logged, so this path stores nothing locally.
        return new RemoteSettingsResource(this.appExecutors, this.appSettingsService).getCollection();
    }

    @Override
    @NotNull
    public LiveData<Resource<RemoteSettingsHolder>> getSettingHolder(@NotNull RemoteSetting remoteSetting) {
        Intrinsics.checkParameterIsNotNull(remoteSetting, "remoteSetting");
        // Nothing is cached between calls: two calls for the same setting create two updaters and
        // two separate LiveData streams.
        return new RemoteSettingUpdater(this.appExecutors, this.appSettingsService, remoteSetting).getRemoteSettingsData();
    }

    @Override
    @NotNull
    public LiveData<Resource<List<RemoteSetting>>> getSettingsByCategory(@NotNull String channelUuid) {
        Intrinsics.checkParameterIsNotNull(channelUuid, "channelUuid");
        // Same pattern per channel: a new resource keyed by channelUuid is built for each call.
        return new ChannelRemoteSettingsResource(this.appExecutors, this.appSettingsService, channelUuid).getCollection();
    }

    @Override
    @NotNull
    public LiveData<Resource<RemoteSettingsHolder>> getSettingHolderByCategory(@NotNull String channelUuid, @NotNull RemoteSetting remoteSetting) {
        Intrinsics.checkParameterIsNotNull(channelUuid, "channelUuid");
        Intrinsics.checkParameterIsNotNull(remoteSetting, "remoteSetting");
        return new ChannelSettingRepository(this.appExecutors, this.appSettingsService, remoteSetting, channelUuid).asLiveData();
    }

    /**
     * Each argument is checked for null in order, and the first null one throws before any field
     * is set.
     */
    public RemoteSettingRepository(@NotNull Context context, @NotNull DiskNetworkMainExecutors appExecutors, @NotNull ApiService appSettingsService, @NotNull ChannelDatabase channelDatabase) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(appSettingsService, "appSettingsService");
        Intrinsics.checkParameterIsNotNull(channelDatabase, "channelDatabase");
        this.appExecutors = appExecutors;
        this.appSettingsService = appSettingsService;
    }
}
