/*
 * Exposes a paged, database-cached list of channels by wrapping a NetworkBoundResourceWithPaging
 * whose callbacks are defined in the constructor. Reads come from the channel DAO under the given
 * cache key, network pages come from ContentApi sorted by update time, and each saved page is
 * written back under the same key. The needsRefresh flag is shared between refresh() and the inner
 * callbacks: refresh() sets it so shouldFetch asks for the network, and a save clears it. Without
 * a cache key the database side is an empty LiveData and nothing is saved.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.l4b.app.repository.constant.CacheNameChannel;
import com.l4b.app.repository.constant.SortType;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.Collection;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelCollectionResource implements PagedCollectionSource<Channel> {
    public NetworkBoundResourceWithPaging<Channel, Channel> collectionResource;
    public boolean needsRefresh;

    public void refresh() {
        // Set before delegating, so the flag is already true whenever the wrapped resource next
        // consults shouldFetch, and cached rows alone cannot stop the fetch.
        this.needsRefresh = true;
        this.collectionResource.refresh();
    }

    public void fetchMore() {
        this.collectionResource.fetchMore();
    }

    public void cancel() {
        throw (new NotImplementedError("An operation is not implemented: " + "not implemented"));
    }

    @NotNull
    public LiveData<Resource<List<Channel>>> getCollection() {
        LiveData<Resource<List<Channel>>> liveData = this.collectionResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(liveData, "networkBoundResource.asLiveData()");
        return liveData;
    }

    public ChannelCollectionResource(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull ContentApi channelService, @Nullable String cacheKey) {
        super();
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(channelService, "channelService");
        final ChannelCollectionResource resource = this;
        this.collectionResource = new NetworkBoundResourceWithPaging<Channel, Channel>(appExecutors, true) {
            @Override
            @NotNull
            public LiveData<List<Channel>> loadFromDb() {
                LiveData<List<Channel>> result;
                if (cacheKey == null) {
                    // With no cache key there is no table to observe, so a MutableLiveData with no
                    // initial value is returned.
                    result = new MutableLiveData<>();
                } else {
                    result = db.channelDao().observeChannelList(cacheKey, CacheNameChannel.MY.getValue());
                }

                return result;
            }

            @Override
            @NotNull
            public LiveData<ApiResult<Collection<Channel>>> createCall(int page, int perPage) {
                LiveData<ApiResult<Collection<Channel>>> result = channelService.getChannels(page, perPage, SortType.UPDATED_AT.getValue());
                Intrinsics.checkExpressionValueIsNotNull(result, "channelService.getChanne\u2026ortType.UPDATED_AT.value)");
                return result;
            }

            @Override
            public void saveCallResult(@NotNull Collection<Channel> data) {
                Intrinsics.checkParameterIsNotNull(data, "collection");
                if (cacheKey != null) {
                    // The last argument is true only for the first page (meta page 1 gives true,
                    // page 3 gives false), which lets the DAO tell a first page from a later one.
                    db.channelDao().saveCachedChannels(cacheKey, CacheNameChannel.MY, data.getData(), data.getMeta().getPage() == 1);
                    // Clearing the flag here lets later shouldFetch decisions rely on cached rows
                    // again; with a null cache key this line is skipped and the flag stays set.
                    resource.needsRefresh = false;
                }

            }

            @Override
            public boolean shouldFetch(@Nullable List<Channel> data) {
                boolean shouldFetch;
                // A fetch is needed when the cached list is null or empty or a refresh was
                // requested; otherwise the loop fetches only if some channel reports
                // getShouldFetch(). Example: flags false, true, false stop at the second channel
                // and return true; all false exhausts the iterator and returns false.
                if (data != null && !data.isEmpty() && !resource.needsRefresh) {
                    Iterator<Channel> iterator = data.iterator();

                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }

                        Channel channel = (Channel)iterator.next();
                        shouldFetch = channel.getShouldFetch();
                    } while(!shouldFetch);

                    return true;
                } else {
                    return true;
                }
            }
        };
    }
}
