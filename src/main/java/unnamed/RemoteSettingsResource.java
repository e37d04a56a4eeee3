/*
 * Adapts the network-only member settings source to the paged-collection interface. getCollection
 * and refresh forward to a MemberSettingsResource built in the constructor, while cancel and
 * fetchMore do nothing.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.RemoteSetting;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteSettingsResource implements PagedCollectionSource<RemoteSetting> {
    /**
     * Built once in the constructor, so every getCollection call returns LiveData from this same
     * resource.
     */
    public NetworkOnlyPagedResource<RemoteSetting> networkBoundResource;

    @Override
    public void cancel() {
    }

    @Override
    public void fetchMore() {
    }

    @Override
    @NotNull
    public LiveData<Resource<List<RemoteSetting>>> getCollection() {
        LiveData<Resource<List<RemoteSetting>>> data = this.networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(data, "networkBoundResource.asLiveData()");
        return data;
    }

    @Override
    public void refresh() {
        this.networkBoundResource.refresh();
    }

    public RemoteSettingsResource(@NotNull DiskNetworkMainExecutors diskNetworkMainExecutors, @NotNull ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(diskNetworkMainExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(apiService, "appSettingsService");
        // The same executors object fills both executor parameters.
        this.networkBoundResource = new MemberSettingsResource(apiService, diskNetworkMainExecutors, diskNetworkMainExecutors);
    }
}
