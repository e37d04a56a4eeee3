/*
 * Exposes one channel's content list as a paged collection backed by a
 * NetworkBoundResourceWithPaging built in the constructor. The anonymous resource requests pages
 * of contents of one type from ContentApi for the channel UUID. It writes each response through
 * the content DAO and reads the list back by observing cached contents for that channel and cache
 * name. refresh, getCollection and fetchMore all forward to that single resource, so this wrapper
 * keeps no paging state of its own.
 */
package unnamed;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.CacheNameContent;
import com.l4b.app.repository.constant.ContentType;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.view.ContentView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelContentResource implements PagedCollectionSource<ContentView> {
    /**
     * The paging resource that every public method delegates to; it is assigned in the
     * constructor.
     */
    public NetworkBoundResourceWithPaging<ContentView, Content> channelName;
    @NotNull
    public String channelUuid;

    public ChannelContentResource(@NotNull AppExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull ContentApi channelService, @NotNull String channelUuid, @NotNull CacheNameContent cacheName, @NotNull ContentType contentType, @Nullable String filterKey) {
        // Set before the resource is built so the UUID is in place whenever the resource's
        // callbacks read it through getChannelUuid.
        this.channelUuid = channelUuid;

        this.channelName = new NetworkBoundResourceWithPaging<ContentView, Content>(appExecutors, false) {
            @Override
            @NotNull
            public LiveData<ApiResult<Collection<Content>>> createCall(int page, int pageSize) {
                // Requests the given page with a fixed size of 15; the pageSize passed in is not used.
                LiveData<ApiResult<Collection<Content>>> contentsByType = channelService.getContentsByType(contentType.getValue(), getChannelUuid(), page, 15);
                Intrinsics.checkExpressionValueIsNotNull(contentsByType, "channelService.getConten\u2026 15\n                    )");
                return contentsByType;
            }

            @Override
            public void saveCallResult(@NotNull Collection<Content> collection) {
                Intrinsics.checkParameterIsNotNull(collection, "collection");
                CacheNameContent cacheNameContent;

                // Only the TASK and ALL branches write to the database, and the default branch
                // saves nothing; the two writing branches differ in which DAO method they use and
                // in whether a first-page flag is passed.
                switch (contentType) {
                    case UNKNOWN:
                        throw new NotImplementedError();
                    case TASK:
                        cacheNameContent = cacheName;
                        // TASK results go to saveContentsInChannel with no page flag, so every
                        // page is handed over the same way.
                        db.contentDao().saveContentsInChannel(getChannelUuid(), cacheNameContent, collection.getData(), filterKey);
                        return;
                    case ALL:
                        // Example: a response whose Meta reports page 1 passes true; page 2 or any
                        // later page passes false.
                        cacheNameContent = cacheName;
                        // the first page replaces what is cached
                        db.contentDao().saveChannelContents(getChannelUuid(), cacheNameContent, collection.getData(), collection.getMeta().getPage() == 1, filterKey);
                        return;
                    case GENERAL:
                        throw new NotImplementedError();
                    default:
                        break;
                }
            }

            @Override
            public boolean shouldFetch(@Nullable List<ContentView> list) {
                // Returns true whatever the cached list holds, including null.
                return true;
            }

            @Override
            @NotNull
            public LiveData<List<ContentView>> loadFromDb() {
                // Observes cached contents under the same channel UUID and cache name that
                // saveCallResult writes with.
                return db.contentDao().observeCacheContents(getChannelUuid(), cacheName.getValue());
            }
        };
    }

    @NotNull
    public final String getChannelUuid() {
        return this.channelUuid;
    }

    @Override
    public void refresh() {
        this.channelName.refresh();
    }

    @Override
    @NotNull
    public LiveData<Resource<List<ContentView>>> getCollection() {
        return this.channelName.asLiveData();
    }

    @Override
    public void fetchMore() {
        this.channelName.fetchMore();
    }

    @Override
    public void cancel() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }
}
