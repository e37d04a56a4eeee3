/*
 * Front for a single unfollow request. The constructor builds an UnfollowResource for the given
 * content UUID, and asLiveData hands out that resource's LiveData, through which callers observe
 * the request's Resource state.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class UnfollowContentResource {
    public NetworkOnlyResource<Void> networkBoundResource;

    public UnfollowContentResource(@NotNull DiskNetworkMainExecutors diskNetworkMainExecutors, @NotNull ChannelDatabase channelDatabase, @NotNull ContentApi contentApi, @NotNull String contentUuid) {
        Intrinsics.checkParameterIsNotNull(diskNetworkMainExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(channelDatabase, "db");
        Intrinsics.checkParameterIsNotNull(contentApi, "channelService");
        Intrinsics.checkParameterIsNotNull(contentUuid, "contentUuid");
        // The same executors object fills both executor parameters; UnfollowResource passes only
        // the second one to its superclass.
        this.networkBoundResource = new UnfollowResource(channelDatabase, contentUuid, contentApi, diskNetworkMainExecutors, diskNetworkMainExecutors);
    }

    @NotNull
    public final LiveData<Resource<Void>> asLiveData() {
        // No new UnfollowResource is created here; every call reads the one built by the
        // constructor.
        NetworkOnlyResource<Void> networkBoundResource2 = this.networkBoundResource;
        LiveData<Resource<Void>> data = networkBoundResource2.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(data, "networkBoundResource.asLiveData()");
        return data;
    }
}
