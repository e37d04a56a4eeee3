/*
 * Pages user search results for a list of phone numbers, seen from the user given by userId. The
 * anonymous NetworkBoundResourceWithPaging reads cached users from userDao by userId and those
 * numbers, posts the numbers and query to UserApi.searchUsers sorted by first name, and saves each
 * returned user under userId. It fetches only when the cache is empty or holds a different number
 * of users than there are phone numbers. fetchMore, refresh and getCollection forward to that
 * resource, and cancel throws NotImplementedError.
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
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserSearchListResource implements PagedCollectionSource<UserView> {
    @NotNull
    public DiskNetworkMainExecutors appExecutors;
    @NotNull
    public ChannelDatabase db;
    @NotNull
    public UserApi userService;
    @Nullable
    public final String userId;
    @Nullable
    public final String query;
    @NotNull
    public final List<String> phoneNumbers;
    /**
     * Built in the constructor after every other field is set; its hooks read those fields through
     * the outer getters.
     */
    public NetworkBoundResourceWithPaging<UserView, User> resource;

    @NotNull
    public final ChannelDatabase getDb() {
        return this.db;
    }

    @NotNull
    public final List<String> getPhoneNumbers() {
        return this.phoneNumbers;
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
    public final String getUserId() {
        return this.userId;
    }

    @Override
    public void cancel() {
        String message = "not implemented";
        throw new NotImplementedError("An operation is not implemented: " + message);
    }

    @Override
    public void fetchMore() {
        this.resource.fetchMore();
    }

    @Override
    @NotNull
    public LiveData<Resource<List<UserView>>> getCollection() {
        // The returned LiveData comes straight from the paging resource; the check throws if
        // asLiveData returns null.
        LiveData<Resource<List<UserView>>> data = this.resource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(data, "networkResource.asLiveData()");
        return data;
    }

    @Override
    public void refresh()
    {
        this.resource.refresh();
    }

    public UserSearchListResource(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull UserApi userService, @Nullable String userId, @Nullable String query, @NotNull List<String> phoneNumbers) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        Intrinsics.checkParameterIsNotNull(phoneNumbers, "phoneNumbers");
        this.appExecutors = appExecutors;
        this.db = db;
        this.userService = userService;
        this.userId = userId;
        this.query = query;
        this.phoneNumbers = phoneNumbers;
        this.resource = new NetworkBoundResourceWithPaging<UserView, User>(this.appExecutors, false) {
            @Override
            public void saveCallResult(@NotNull Collection<User> item) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                Logger2.log("SearchUsersResource saveCallResult");
                java.util.Collection<User> users = item.getData();
                // A page with no users writes nothing; stored users from earlier pages or searches
                // are not removed here.
                if (users == null || users.isEmpty()) {
                    return;
                }

                for (User tmpUser : item.getData()) {
                    // One saveUser call per user, each tagged with userId, which may be null.
                    UserSearchListResource.this.getDb().userDao().saveUser(UserSearchListResource.this.getUserId(), tmpUser);
                }

            }

            @Override
            public boolean shouldFetch(@Nullable List<UserView> data) {
                // No cached users, or no list at all, always triggers a fetch.
                if (data == null || data.isEmpty()) {
                    return true;
                }

                // Otherwise the cache counts as complete only when it holds one user per phone
                // number: with 3 numbers, 3 cached users skip the fetch and 2 cached users start
                // one.
                return data.size() != UserSearchListResource.this.getPhoneNumbers().size();
            }

            @Override
            @NotNull
            public LiveData<List<UserView>> loadFromDb() {
                String tmpUserId = UserSearchListResource.this.getUserId();
                // A cached query needs both a userId and at least one phone number.
                if (tmpUserId != null) {
                    java.util.Collection<String> numbers = UserSearchListResource.this.getPhoneNumbers();
                    if (numbers != null && !numbers.isEmpty()) {
                        return UserSearchListResource.this.getDb().userDao().observeUsersByInvitedNumbers(tmpUserId, UserSearchListResource.this.getPhoneNumbers());
                    }
                }

                // Without them, a new MutableLiveData that holds no value is returned instead of a
                // database query.
                return new MutableLiveData<List<UserView>>();
            }

            @Override
            @NotNull
            public LiveData<ApiResult<Collection<User>>> createCall(int page, int perPage) {
                PostUserSearchHolder searchHolder = new PostUserSearchHolder();
                java.util.Collection<String> numbers = UserSearchListResource.this.getPhoneNumbers();

                // The holder's phone list is created and filled only when numbers exist; otherwise
                // the holder is sent as constructed.
                if (numbers != null && !numbers.isEmpty()) {
                    searchHolder.setPhoneNumbers(new ArrayList<>());
                    ArrayList<String> holderNumbers = searchHolder.getPhoneNumbers();
                    if (holderNumbers != null) {
                        holderNumbers.addAll(UserSearchListResource.this.getPhoneNumbers());
                    }
                }

                // Page, page size, first-name sort, the query and the holder vary per call; the
                // two true flags and two empty strings are passed as fixed values.
                return UserSearchListResource.this.getUserService().searchUsers(page, perPage, SortType.FIRST_NAME.getValue(), UserSearchListResource.this.getQuery(), true, true, "", "", searchHolder);
            }


        };
    }
}
