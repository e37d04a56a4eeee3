/*
 * Sends one RemoteSetting to the server through a network-only resource and exposes the outcome as
 * LiveData. The constructor checks its three arguments for null and builds the resource, and
 * getRemoteSettingsData then hands out that resource's LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.RemoteSetting;
import com.l4b.app.repository.models.RemoteSettingsHolder;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * 更新远程设置.
 */
public final class RemoteSettingUpdater {

    /**
     * networkBoundResource.
     */
    public NetworkOnlyResource<RemoteSettingsHolder> networkResource;

    public RemoteSettingUpdater(@NotNull DiskNetworkMainExecutors appExecutors,
                                     @NotNull ApiService appSettingsService,
                                     @NotNull RemoteSetting remoteSetting) {

        // Each check throws at once if its argument is null, so no resource is built from a
        // missing dependency.
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(appSettingsService, "appSettingsService");
        Intrinsics.checkParameterIsNotNull(remoteSetting, "remoteSetting");

        // appExecutors is passed twice; the resource's constructor hands only the last argument to
        // its base class.
        this.networkResource = new UpdateNotificationSettingResource(remoteSetting, appSettingsService, appExecutors, appExecutors);
    }

    /**
     * 返回更新结果的LiveData.
     */
    @NotNull
    public final LiveData<Resource<RemoteSettingsHolder>> getRemoteSettingsData() {
        LiveData<Resource<RemoteSettingsHolder>> data = this.networkResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(data, "networkBoundResource.asLiveData()");
        return data;
    }
}
