/*
 * Fetches a channel's remote settings from the network only, through an anonymous
 * NetworkOnlyPagedResource built in the constructor. getCollection hands out that resource's
 * LiveData, and refresh asks the resource to issue the request again; the results are only logged,
 * never stored.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.RemoteSetting;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads a channel's settings through a collection network-bound resource.
 */
public final class ChannelRemoteSettingsResource implements PagedCollectionSource<RemoteSetting> {

  public NetworkOnlyPagedResource<RemoteSetting> networkBoundResource;

  /**
   * The Intrinsics checks throw on any null argument before the resource is built, so once
   * construction returns, networkBoundResource is set.
   */
  public ChannelRemoteSettingsResource(@NotNull DiskNetworkMainExecutors appExecutors,
      @NotNull final ApiService appSettingsService, @NotNull final String channelUuid) {
    Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
    Intrinsics.checkParameterIsNotNull(appSettingsService, "appSettingsService");
    Intrinsics.checkParameterIsNotNull(channelUuid, "channelUuid");
    this.networkBoundResource = new NetworkOnlyPagedResource<RemoteSetting>(appExecutors, false) {

      @Override
      public void saveCallResult(@NotNull Collection<RemoteSetting> collection) {
        Intrinsics.checkParameterIsNotNull(collection, "collection");
        // Nothing is written to storage here; the fetched collection is only logged.
        Logger2.log("GetChannelSettingsResource result: " + collection);
      }

      @Override
      @NotNull
      public LiveData<ApiResult<Collection<RemoteSetting>>> createCall(int page, int pageSize) {
        // The page and pageSize arguments are ignored: every call requests the channel's whole
        // settings list, whatever page is asked for.
        LiveData<ApiResult<Collection<RemoteSetting>>> channelSettings = appSettingsService.getChannelSettings(channelUuid);
        Intrinsics.checkExpressionValueIsNotNull(channelSettings,"appSettingsService.getChannelSettings(channelUuid)");
        return channelSettings;
      }
    };
  }

  @Override
  public void fetchMore() {
  }

  @Override
  public void cancel() {
    throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
  }

  @Override
  @NotNull
  public LiveData<Resource<List<RemoteSetting>>> getCollection() {
    // Callers observe this for loading, success and error states.
    LiveData<Resource<List<RemoteSetting>>> asLiveData = this.networkBoundResource.asLiveData();
    Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");
    return asLiveData;
  }

  @Override
  public void refresh() {
    // Delegates to the resource, which issues the call again.
    this.networkBoundResource.refresh();
  }
}
