/*
 * Paged user list for one channel that pairs database reads with network fetches through an
 * anonymous NetworkBoundResourceWithPaging. The database side observes either active users or
 * query-matched user views for the channel, narrowed by an optional UUID filter. The network side
 * pages through all users sorted by first name, and only when there is no search query. Only the
 * first page of results is written back under the channel. getCollection, refresh and fetchMore
 * forward to that inner resource.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.SortType;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.UserView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MutableLiveData;
import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UserListResource implements PagedCollectionSource<UserView> {
    @NotNull
    public DiskNetworkMainExecutors appExecutors;
    @NotNull
    public ChannelDatabase db;
    /**
     * Built once in the constructor; the anonymous subclass reads this object's fields through the
     * getters below.
     */
    public NetworkBoundResourceWithPaging<UserView, User> networkBoundResource;
    @Nullable
    public final String query;
    @Nullable
    public final List<String> uuidFilter;
    @Nullable
    public final String channelUuid;
    @NotNull
    public UserApi userService;

    @NotNull
    public final ChannelDatabase getDb() {
        return this.db;
    }

    @Nullable
    public final List<String> getUuidFilter() {
        return this.uuidFilter;
    }

    @Nullable
    public final String getQuery() {
        return this.query;
    }

    @NotNull
    public final UserApi getUserService() {
        return this.userService;
    }

    @Nullable
    public final String getChannelUuid() {
        return this.channelUuid;
    }

    @Override
    public void cancel() {
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @Override
    public void fetchMore() {
        this.networkBoundResource.fetchMore();
    }

    @Override
    @NotNull
    public LiveData<Resource<List<UserView>>> getCollection() {
        LiveData<Resource<List<UserView>>> data = this.networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(data, "networkBoundResource.asLiveData()");
        return data;
    }

    @Override
    public void refresh() {
        this.networkBoundResource.refresh();
    }

    public UserListResource(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull UserApi userService, @Nullable String channelUuid, @Nullable String query, @Nullable List<String> uuidFilter) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        this.appExecutors = appExecutors;
        this.db = db;
        this.userService = userService;
        this.channelUuid = channelUuid;
        this.query = query;
        this.uuidFilter = uuidFilter;
        this.networkBoundResource = new NetworkBoundResourceWithPaging<UserView, User>(this.appExecutors, false) {
            @Override
            @NotNull
            public LiveData<ApiResult<Collection<User>>> createCall(int page, int pageSize) {
                // The channel, query and UUID filter are not sent; every page asks for users
                // sorted by first name with the Boolean argument true.
                return UserListResource.this.getUserService().getUsers(page, pageSize, SortType.FIRST_NAME.getValue(), Boolean.valueOf(true));
            }

            @Override
            public void saveCallResult(@NotNull Collection<User> item) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                // only the first page replaces the stored channel users
                if (getCurrentPage() == 1) {
                    UserDao userDao = UserListResource.this.getDb().userDao();
                    String uuid = UserListResource.this.getChannelUuid();
                    // A null channel fails here with NullPointerException once a first page
                    // arrives, instead of saving users under no channel.
                    if (uuid == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    userDao.saveUsers(uuid, item.getData());
                }
            }

            @Override
            public boolean shouldFetch(@Nullable List<UserView> list) {
                String currentQuery = UserListResource.this.getQuery();
                return currentQuery == null || currentQuery.length() == 0;
            }

            @Override
            @NotNull
            public LiveData<List<UserView>> loadFromDb() {
                // Without a channel the source is a MutableLiveData that is never set here, so the
                // database side never emits.
                if (UserListResource.this.getChannelUuid() == null) {
                    return new MutableLiveData<>();
                }
                List<String> filter = UserListResource.this.getUuidFilter();
                List<String> uuids;
                // A null filter and an empty one both become an empty list before reaching the
                // DAO.
                if (filter == null || filter.isEmpty()) {
                    uuids = CollectionsKt.emptyList();
                } else {
                    uuids = UserListResource.this.getUuidFilter();
                }
                String currentQuery = UserListResource.this.getQuery();
                // A null or empty query picks observeActiveUsers; any other text picks
                // observeUserViews with that query.
                return currentQuery == null || currentQuery.length() == 0
                        ? UserListResource.this.getDb().userDao().observeActiveUsers(UserListResource.this.getChannelUuid(), uuids)
                        : UserListResource.this.getDb().userDao().observeUserViews(UserListResource.this.getChannelUuid(), UserListResource.this.getQuery(), uuids);
            }
        };
    }
}
