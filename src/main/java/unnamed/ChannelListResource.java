/*
 * Adapts a paged, network-bound channel resource to the PagedCollectionSource contract and caches
 * the pages in the database under a cache key. The anonymous subclass built in the constructor
 * supplies the hooks. createCall fetches a page sorted by update time, saveCallResult stores it,
 * loadFromDb observes the cached list, and shouldFetch decides whether a network call is needed.
 * The isRefreshing flag is shared between refresh and these hooks: it forces a fetch until a saved
 * page clears it.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.CacheNameChannel;
import com.l4b.app.repository.constant.SortType;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Channel;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelListResource implements PagedCollectionSource<Channel> {
    /**
     * Set by refresh and cleared only when a page is saved with a non-null cache key. While it is
     * true, shouldFetch returns true for any list.
     */
    public boolean isRefreshing;
    public NetworkBoundResourceWithPaging<Channel, Channel> networkBoundResource;

    @Override
    public void cancel() {
        this.networkBoundResource.cancel();
    }

    /**
     * A null cacheKey turns caching off: nothing is saved, and loadFromDb returns a
     * MutableLiveData that is never given a value.
     */
    public ChannelListResource(@NotNull final DiskNetworkMainExecutors appExecutors, @NotNull final ChannelDatabase db, @NotNull final ContentApi channelService, @Nullable final String cacheKey) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(channelService, "channelService");
        this.networkBoundResource = new NetworkBoundResourceWithPaging<Channel, Channel>(appExecutors, true) {
            @Override
            public void saveCallResult(@NotNull com.l4b.app.repository.models.Collection<Channel> collection) {
                Intrinsics.checkParameterIsNotNull(collection, "collection");
                if (cacheKey != null) {
                    // The last argument is true only for page 1. Page 1 is saved with true and
                    // every later page with false, under the MY cache name.
                    db.channelDao().saveCachedChannels(cacheKey, CacheNameChannel.MY, collection.getData(), collection.getMeta().getPage() == 1);
                    // This reset sits inside the null check, so with a null cacheKey isRefreshing
                    // stays true after a refresh.
                    ChannelListResource.this.isRefreshing = false;
                }
            }
            
            @NotNull
            @Override
            public LiveData<ApiResult<com.l4b.app.repository.models.Collection<Channel>>> createCall(final int page, final int pageSize) {
                final LiveData<ApiResult<com.l4b.app.repository.models.Collection<Channel>>> channels = channelService.getChannels(page, pageSize, SortType.UPDATED_AT.getValue());
                Intrinsics.checkExpressionValueIsNotNull(channels, "channelService.getChanne\u2026ortType.UPDATED_AT.value)");
                return channels;
            }
            
            @Override
            public boolean shouldFetch(@Nullable final List<Channel> list) {
                // Fetches when the cache is empty or a refresh is pending; otherwise fetches only
                // if some cached channel reports getShouldFetch. Example: three cached channels
                // with flags false, true, false and no refresh return true at the second; all
                // three false return false.
                if (list != null && !list.isEmpty()) {
                    if (!ChannelListResource.this.isRefreshing) {
                        final Iterator<Channel> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getShouldFetch()) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
                return true;
            }
            
            @NotNull
            @Override
            public LiveData<List<Channel>> loadFromDb() {
                if (cacheKey == null) {
                    return new MutableLiveData<List<Channel>>();
                }
                // Reads under cacheKey and the MY cache name's value, the same cache name used
                // when saving.
                return db.channelDao().observeChannelList(cacheKey, CacheNameChannel.MY.getValue());
            }
        };
    }

    @Override
    public void refresh() {
        // The flag is set before delegating, so shouldFetch forces a network call if it is
        // consulted while the refresh runs.
        this.isRefreshing = true;
        this.networkBoundResource.refresh();
    }
    
    @Override
    public void fetchMore() {
        this.networkBoundResource.fetchMore();
    }
    
    @NotNull
    @Override
    public LiveData<Resource<List<Channel>>> getCollection() {
        // Delegates to the base resource; the check throws if that returns null.
        final LiveData<Resource<List<Channel>>> asLiveData = this.networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");
        return asLiveData;
    }

}
