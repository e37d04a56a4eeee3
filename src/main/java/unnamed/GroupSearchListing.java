package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Group;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.NotImplementedError;

/**
 * Exposes group search results as a paged collection backed by a single SearchGroupsResource
 * created in the constructor.
 */
public final class GroupSearchListing implements PagedCollectionSource<Group> {
    @NotNull
    public final NetworkBoundResource3<Group> networkResource;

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
        // The same executors object goes in both executor slots, and auto-fetch is turned off.
        this.networkResource = new SearchGroupsResource(groupService, query, appExecutors, appExecutors, false);
    }
}
