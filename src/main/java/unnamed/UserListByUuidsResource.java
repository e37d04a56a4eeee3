/*
 * Pages through users that match a fixed list of user ids, sorted by first name, and caches them
 * in the database under an owner uuid. The constructor builds a paged network-bound resource. Its
 * createCall sends a search holder containing the id list, saveCallResult stores the first page,
 * loadFromDb observes the cached users by id, and shouldFetch goes to the network whenever the
 * cached count differs from the id count. refresh, fetchMore and getCollection delegate to that
 * resource.
 */
package unnamed;

import androidx.lifecycle.LiveData;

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
import androidx.lifecycle.MutableLiveData;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public final class UserListByUuidsResource implements PagedCollectionSource<UserView> {
    @NotNull
    public DiskNetworkMainExecutors appExecutors;
    public NetworkBoundResourceWithPaging<UserView, User> collection;
    @NotNull
    public ChannelDatabase db;

    /**
     * Owner key for the cache. It must be non-null before a first page is saved. When it is null,
     * loadFromDb returns a LiveData that never emits.
     */
    @Nullable
    public final String uuid;
    @NotNull
    public UserApi userService;
    @NotNull
    public final List<String> userUuids;

    public UserListByUuidsResource(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull UserApi userService, @Nullable String uuid, @NotNull List<String> userUuids) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        Intrinsics.checkParameterIsNotNull(userUuids, "userUuids");
        this.appExecutors = appExecutors;
        this.db = db;
        this.userService = userService;
        this.uuid = uuid;
        this.userUuids = userUuids;
        this.collection = new NetworkBoundResourceWithPaging<UserView, User>(this.appExecutors, false) {
            @Override
            @NotNull
            public LiveData<ApiResult<Collection<User>>> createCall(int page, int pageSize) {
                PostUserSearchHolder holder = new PostUserSearchHolder();
                java.util.Collection<String> uuids = UserListByUuidsResource.this.getUserUuids();
                // One true value fills two boolean arguments of searchUsers.
                Boolean flag = true;
                // Restrict the search to the given users when any are set
                if (uuids != null && !uuids.isEmpty()) {
                    // The holder gets a new list before the ids are added to it. An empty id list
                    // leaves the holder's id list unset.
                    holder.setUserUuids(new ArrayList<>());
                    ArrayList<String> holderUuids = holder.getUserUuids();
                    if (holderUuids != null) {
                        holderUuids.addAll(UserListByUuidsResource.this.getUserUuids());
                    }
                }
                return UserListByUuidsResource.this.getUserService().searchUsers(page, pageSize, SortType.FIRST_NAME.getValue(), null, flag, flag, "", "", holder);
            }

            @Override
            public void saveCallResult(@NotNull Collection<User> item) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                // Only page 1 is written to the database; later pages are not saved here.
                if (getCurrentPage() == 1) {
                    UserDao userDao = UserListByUuidsResource.this.getDb().userDao();
                    String uuid = UserListByUuidsResource.this.getUuid();
                    // A null owner uuid at this point throws a NullPointerException.
                    if (uuid == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    userDao.saveUsers(uuid, item.getData());
                }
            }

            @Override
            public boolean shouldFetch(@Nullable List<UserView> list) {
                // Example: ids a, b, c with two cached users return true; three cached users
                // return false, so the network is skipped. An empty cache always fetches.
                return list == null || list.isEmpty() || list.size() != UserListByUuidsResource.this.getUserUuids().size();
            }

            @Override
            @NotNull
            public LiveData<List<UserView>> loadFromDb() {
                // Without an owner uuid there is no cache key to observe, so an empty LiveData is
                // returned.
                return UserListByUuidsResource.this.getUuid() == null
                        ? new MutableLiveData<List<UserView>>()
                        : UserListByUuidsResource.this.getDb().userDao().observeUsersByIds(UserListByUuidsResource.this.getUuid(), UserListByUuidsResource.this.getUserUuids());
            }
        };
    }

    @NotNull
    public final ChannelDatabase getDb() {
        return this.db;
    }

    @NotNull
    public final UserApi getUserService() {
        return this.userService;
    }

    @NotNull
    public final List<String> getUserUuids() {
        return this.userUuids;
    }

    @Override
    public void cancel() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Nullable
    public final String getUuid() {
        return this.uuid;
    }

    @Override
    public void refresh() {
        this.collection.refresh();
    }

    @Override
    public void fetchMore() {
        this.collection.fetchMore();
    }

    @NotNull
    @Override
    public LiveData<Resource<List<UserView>>> getCollection() {
        LiveData<Resource<List<UserView>>> asLiveData = this.collection.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");
        return asLiveData;
    }
}
