/*
 * Supplies a paged, database-backed list of the users chosen by uuid within one workspace. A
 * NetworkBoundResourceWithPaging built in the constructor does the work. It observes the stored
 * rows and, when they fall short, asks the server for the same uuids one page at a time. Each page
 * is saved into the workspace's users, and the PagedCollectionSource methods forward to that
 * resource.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.l4b.app.repository.constant.SortType;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.PostUserSearchHolder;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.UserView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The workspace's users with the given uuids: searched on the server by uuid, stored in the
 * workspace, and listed from the database.
 */
public final class UserViewsByIdsResource implements PagedCollectionSource<UserView> {
    public final NetworkBoundResourceWithPaging<UserView, User> resource;

    public UserViewsByIdsResource(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull UserApi userService, @Nullable String workspaceUuid, @NotNull List<String> uuids) {
        this.resource = new NetworkBoundResourceWithPaging<UserView, User>(appExecutors, false) {
            @Override
            public void saveCallResult(@NotNull Collection<User> item) {
                db.userDao().saveUsers(workspaceUuid, item.getData());
            }

            @Override
            public boolean shouldFetch(@Nullable List<UserView> data) {
                // Fetches unless the database returned one row per requested uuid. For three
                // uuids, two stored rows trigger a request and three do not.
                return data == null || data.size() != uuids.size();
            }

            @Override
            @NotNull
            public LiveData<List<UserView>> loadFromDb() {
                if (workspaceUuid == null) {
                    // A MutableLiveData created without a value holds nothing and nothing sets it
                    // here, so with no workspace no stored list reaches observers.
                    return new MutableLiveData<>();
                }
                return db.userDao().observeUsersByIds(workspaceUuid, uuids);
            }

            @Override
            @NotNull
            public LiveData<ApiResult<Collection<User>>> createCall(int page, int perPage) {
                PostUserSearchHolder searchHolder = new PostUserSearchHolder();
                // Copies the uuids so the request body has its own list. The page number and page
                // size come from the resource.
                searchHolder.setUserUuids(new ArrayList<>(uuids));
                return userService.searchUsers(page, perPage, SortType.FIRST_NAME.getValue(), null, true, true, "", "", searchHolder);
            }
        };
    }

    @Override
    @NotNull
    public LiveData<Resource<List<UserView>>> getCollection() {
        return this.resource.asLiveData();
    }

    @Override
    public void fetchMore() {
        this.resource.fetchMore();
    }

    @Override
    public void refresh() {
        this.resource.refresh();
    }

    @Override
    public void cancel() {
        this.resource.cancel();
    }
}
