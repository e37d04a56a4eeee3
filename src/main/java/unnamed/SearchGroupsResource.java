/*
 * Network-only paged search of groups: each page request calls the group API with the stored query
 * text. Results from a call are only logged by saveCallResult, not kept here.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.Group;

import org.jetbrains.annotations.NotNull;

public final class SearchGroupsResource extends NetworkOnlyPagedResource<Group> {
    public final GroupApi groupApi;
    public final String query;

    // The requested page size is ignored; searches always ask for 50 items.
    @Override
    @NotNull
    public LiveData<ApiResult<Collection<Group>>> createCall(int page, int pageSize) {
        return this.groupApi.searchGroups(page, 50, this.query);
    }

    @Override
    public void saveCallResult(@NotNull Collection<Group> collection) {
        Logger2.log("SearchWorkspaceGroupsResource result: " + collection);
    }

    public SearchGroupsResource(GroupApi groupApi, String query, DiskNetworkMainExecutors executors, DiskNetworkMainExecutors appExecutors, boolean autoFetchEnabled) {
        // Only appExecutors and the auto-fetch flag go to the base class.
        super(appExecutors, autoFetchEnabled);
        this.groupApi = groupApi;
        this.query = query;
    }
}
