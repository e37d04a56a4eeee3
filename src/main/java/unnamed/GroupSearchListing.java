package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Group;

import com.l4b.app.repository.models.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.NotImplementedError;

/**
 * Exposes group search results as a paged collection backed by a single search resource
 * created in the constructor.
 */
public final class GroupSearchListing implements PagedCollectionSource<Group> {
    @NotNull
    public final NetworkOnlyPagedResource<Group> networkResource;

    @Override
    @NotNull
    public LiveData<Resource<List<Group>>> getCollection() {
        LiveData<Resource<List<Group>>> data = this.networkResource.asLiveData();
        return data;
    }

    @Override
    public void refresh() {
        this.networkResource.refresh();
    }

    @Override
    public void fetchMore() {
        // The search always asks the API for 50 items per page, whatever page size is requested.
        this.networkResource.fetchNextPage();
    }

    @Override
    public void cancel() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    public GroupSearchListing(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull GroupApi groupService, @NotNull String workspaceUuid, @Nullable String query) {
        // The search resource (as SearchGroupsResource describes it) is built here as an anonymous
        // class: the base fetches the first page from its constructor, and only captured values are
        // set by then. Auto-fetch of further pages is turned off.
        this.networkResource = new NetworkOnlyPagedResource<Group>(appExecutors, false) {
            // The requested page size is ignored; searches always ask for 50 items.
            @Override
            @NotNull
            public LiveData<ApiResult<Collection<Group>>> createCall(int page, int pageSize) {
                return groupService.searchGroups(page, 50, query);
            }

            @Override
            public void saveCallResult(@NotNull Collection<Group> collection) {
                // Logging is the only handling a fetched page gets here.
                Logger2.log("SearchWorkspaceGroupsResource result: " + collection);
            }
        };
    }
}
