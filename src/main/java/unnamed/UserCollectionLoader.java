/*
 * Loads a paged list of users by calling UserApi.searchUsers with the page and limit asked for.
 * The query, group uuids and a fixed first-name sort come from this loader's final fields.
 * fetchMore and refresh forward to a single NetworkOnlyPagedResource, and getCollection exposes
 * that resource's LiveData. Only the first page of results is written to the database, and only
 * under the filter key.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.SortType;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.PostUserSearchHolder;
import com.l4b.app.repository.models.User;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public final class UserCollectionLoader implements PagedCollectionSource<User> {

    @NotNull
    public UserApi userService;
    @NotNull public ChannelDatabase database;
    @NotNull public DiskNetworkMainExecutors appExecutors;
    @Nullable
    public final String filter;
    @NotNull public final String groupUuids;
    @Nullable public final String searchQuery;
    /**
     * Built once in the constructor, and the only object the paging, refresh and LiveData calls go
     * to.
     */
    public  NetworkOnlyPagedResource<User> collectionResource;

    @Nullable
    public final String getSearchQuery() {
        return this.searchQuery;
    }

    @NotNull
    public final String getGroupUuids() {
        return this.groupUuids;
    }

    @Override
    public void cancel() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @NotNull
    public final UserApi getUserService() {
        return this.userService;
    }

    @NotNull
    public final ChannelDatabase getDatabase() {
        return this.database;
    }

    @Nullable
    public final String getFilter() {
        return this.filter;
    }

    @Override
    public void fetchMore() {
        // The resource tracks the current page; this loader keeps no page count of its own.
        this.collectionResource.fetchNextPage();
    }

    @Override
    @NotNull
    public LiveData<Resource<List<User>>> getCollection() {
        // The message names a different field than the one read here, but it is only the text
        // reported if the check fails.
        LiveData<Resource<List<User>>> data = this.collectionResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(data, "networkBoundResource.asLiveData()");
        return data;
    }

    @Override
    public void refresh() {
        this.collectionResource.refresh();
    }

    public UserCollectionLoader(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull UserApi userService, @Nullable String filter, @NotNull String groupUuids, @Nullable String searchQuery) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        Intrinsics.checkParameterIsNotNull(groupUuids, "groupUuids");
        this.appExecutors = appExecutors;
        this.database = db;
        this.userService = userService;
        this.filter = filter;
        this.groupUuids = groupUuids;
        this.searchQuery = searchQuery;
        this.collectionResource = new NetworkOnlyPagedResource<User>(this.appExecutors, false) {
            @Override
            @NotNull
            public LiveData<ApiResult<Collection<User>>> createCall(int page, int limit) {
                // every field left at its default
                PostUserSearchHolder postData = new PostUserSearchHolder();
                // Always sorts by first name and sends an empty string and an empty holder, so the
                // search differs only by page, limit, query and group uuids.
                LiveData<ApiResult<Collection<User>>> call = getUserService().searchUsers(page, limit, SortType.FIRST_NAME.getValue(), getSearchQuery(), (Boolean)true, (Boolean)true, getGroupUuids(), "", postData);
                return call;
            }

            @Override
            public void saveCallResult(@NotNull Collection<User> item) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                // Later pages are returned to observers but never written to the database, so the
                // stored list holds at most the first page.
                if (this.getCurrentPage() == 1) {
                    String filter = getFilter();
                    // the filter is required to save the first page
                    if (filter == null) {
                        // Without a filter there is no key to store the page under, so nothing is saved.
                        return;
                    }
                    // Saves the page's users under the filter string given to the constructor.
                    getDatabase().userDao().saveUsers(filter, item.getData());
                }

            }
        };
    }
}
