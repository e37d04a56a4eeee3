/*
 * Pages a list of ContentView items for one channel, or by cache name alone when channelId is
 * null, by pairing the local database with a content API. The constructor builds a
 * NetworkBoundResourceWithPaging whose hooks read cached rows, request a page from
 * ContentApi.getContents with the filter arguments and save each returned page. The public methods
 * only forward cancel, fetchMore, refresh and asLiveData to that resource.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.CacheNameContent;
import com.l4b.app.repository.constant.ChannelType;
import com.l4b.app.repository.constant.ContentState;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.view.ContentView;

import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ContentPager implements PagedCollectionSource<ContentView> {
    /**
     * Created once in the constructor, and every other method delegates to it.
     */
    public NetworkBoundResourceWithPaging<ContentView, Content> resource;

    @Nullable
    public final String channelId;

    @Override
    public void cancel() {
        this.resource.cancel();
    }

    @Override
    public void fetchMore() {
        this.resource.fetchMore();
    }

    @Override
    @NotNull
    public LiveData<Resource<List<ContentView>>> getCollection() {
        LiveData<Resource<List<ContentView>>> data = this.resource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(data, "networkBoundResource.asLiveData()");
        return data;
    }

    @Override
    public void refresh() {
        this.resource.refresh();
    }

    @Nullable
    public final String getChannelId() {
        return this.channelId;
    }

    /**
     * Only four of the arguments are checked for null. The nullable filters are captured by the
     * anonymous resource and read again on every page request.
     */
    public ContentPager(@NotNull DiskNetworkMainExecutors appExecutors,
                        @NotNull ChannelDatabase db,
                        @NotNull ContentApi channelService,
                        @Nullable String channelId,
                        @Nullable ChannelType channelType,
                        @Nullable Boolean flag,
                        @Nullable String query,
                        @Nullable Double latitude,
                        @Nullable Double longitude,
                        @Nullable Date since,
                        @Nullable ContentState contentState,
                        @NotNull CacheNameContent cacheName,
                        @Nullable String uuid) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(channelService, "channelService");
        Intrinsics.checkParameterIsNotNull(cacheName, "cacheName");
        this.channelId = channelId;
        this.resource = new NetworkBoundResourceWithPaging<ContentView, Content>(appExecutors, false) {
            @Override
            public boolean shouldFetch(@Nullable List<ContentView> data) {
                // Always true, so each load goes to the network even when rows are already cached.
                return true;
            }

            @Override
            @NotNull
            public LiveData<List<ContentView>> loadFromDb() {
                // With no channel id, rows are observed by cache name alone; otherwise they are
                // observed by channel id and cache name together.
                LiveData<List<ContentView>> result = ContentPager.this.getChannelId() == null ? db.contentDao().observeChannelContents(cacheName.getValue()) : db
                        .contentDao().observeCacheContents(ContentPager.this.getChannelId(), cacheName.getValue());
                return result;
            }

            @Override
            @NotNull
            public LiveData<ApiResult<Collection<Content>>> createCall(int page, int pageSize) {
                // Enum filters are sent as their getValue results, or as null when absent. The
                // other filters pass through as given, nulls included.
                LiveData<ApiResult<Collection<Content>>> result = channelService.getContents(ContentPager.this.getChannelId(), page, pageSize, channelType != null ? channelType.getValue() : null, flag, query, latitude, longitude, since, contentState != null ? contentState.getValue() : null);
                Intrinsics.checkExpressionValueIsNotNull(result, "channelService.getConten\u2026                        )");
                return result;
            }

            @Override
            public void saveCallResult(@NotNull Collection<Content> collection) {
                Intrinsics.checkParameterIsNotNull(collection, "collection");
                // The fourth argument is true only when the response meta reports page 1, which
                // tells the DAO whether this is the first page; uuid is passed through unchanged.
                db.contentDao().saveChannelContents(ContentPager.this.getChannelId(), cacheName, collection.getData(), collection.getMeta().getPage() == 1, uuid);
            }
        };
    }
}
