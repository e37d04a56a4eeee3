/*
 * Exposes the reactions on one piece of content as a paged LiveData list, backed by the local
 * database and refreshed from the API. Each PagedCollectionSource method delegates to one
 * NetworkBoundResourceWithPaging built in the constructor. Its callbacks request a page of
 * reactions for the content id with parent type "Content", store each page through the content
 * actions DAO, and read the stored reactions for that id back out.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.Reaction;
import com.l4b.app.repository.models.view.ContentReactionWithUser;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ContentReactionsCollection implements
        PagedCollectionSource<ContentReactionWithUser> {
    @NotNull
    public final ContentApi getChannelService() {
        return this.channelService;
    }

    @NotNull
    public final String getContentUuid() {
        return this.contentUuid;
    }

    @NotNull
    public final ChannelDatabase getDb() {
        return this.db;
    }

    @Override
    public void cancel() {
        this.collectionResource.cancel();
    }

    @Override
    public void fetchMore() {
        this.collectionResource.fetchMore();
    }

    @Override
    @NotNull
    public LiveData<Resource<List<ContentReactionWithUser>>> getCollection() {
        // Throws NullPointerException if the wrapped resource returns null, rather than passing
        // null on to callers.
        LiveData<Resource<List<ContentReactionWithUser>>> data = this.collectionResource.asLiveData();
        Intrinsics.checkNotNullExpressionValue(data, "networkBoundResourceWithPaging.asLiveData()");
        return data;
    }

    @Override
    public void refresh() {
        this.collectionResource.refresh();
    }

    /**
     * The fields are assigned before the paging resource is built because its callbacks read them
     * through the getters.
     */
    public ContentReactionsCollection(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull ContentApi channelService, @NotNull String contentUuid) {
        Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(channelService, "channelService");
        Intrinsics.checkNotNullParameter(contentUuid, "contentUuid");
        this.appExecutors = appExecutors;
        this.db = db;
        this.channelService = channelService;
        this.contentUuid = contentUuid;


        this.collectionResource = new NetworkBoundResourceWithPaging<ContentReactionWithUser, Reaction>(appExecutors, false) {
            @Override
            @NotNull
            public LiveData<ApiResult<Collection<Reaction>>> createCall(int page, int perPage) {
                // Requests one page of reactions whose parent is this content; page and perPage
                // come from the paging resource unchanged.
                LiveData<ApiResult<Collection<Reaction>>> data = getChannelService().getReactionsByParent(getContentUuid(), "Content", page, perPage);
                Intrinsics.checkNotNullExpressionValue(data, "channelService.getReacti\u2026\"Content\", page, perPage)");
                return data;
            }

            @Override
            public void saveCallResult(@NotNull Collection<Reaction> collection) {
                Intrinsics.checkNotNullParameter(collection, "collection");
                // Page 1 replaces this content's stored reactions. Later
                // pages are inserted, so they are added on top of what page 1 stored.
                if (collection.getMeta().getPage() == 1) {
                    getDb().contentActionsDao().replaceReactions(getContentUuid(), collection.getData());
                } else {
                    getDb().contentActionsDao().insertReactions(collection.getData());
                }
            }


            @Override
            public boolean shouldFetch(@Nullable List<ContentReactionWithUser> data) {
                return true;
            }


            @Override
            @NotNull
            public LiveData<List<ContentReactionWithUser>> loadFromDb() {
                // Reads the reactions stored under contentUuid, the same key that page 1 replaces
                // in saveCallResult.
                return getDb().contentActionsDao().getReactions(getContentUuid());
            }
        };
    }

    @NotNull
    public DiskNetworkMainExecutors appExecutors;
    @NotNull
    public ChannelDatabase db;
    @NotNull
    public ContentApi channelService;
    @NotNull
    public String contentUuid;
    /**
     * Built once in the constructor; cancel, fetchMore, refresh and getCollection all act on this
     * one instance.
     */
    public NetworkBoundResourceWithPaging<ContentReactionWithUser, Reaction> collectionResource;
}
