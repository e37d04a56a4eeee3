/*
 * Runs a paged user search scoped to one channel, joining server results with a locally stored
 * copy. All the work sits in an anonymous PagedResource built by the constructor. Each network
 * page is requested through userService.searchUsers, sorted by first name and filtered by the
 * search text, title, creator uuid and an optional phone number. Only the first page is written to
 * the ChannelDatabase under the channel uuid. The displayed list comes from a database query whose
 * rows are mapped into User objects. fetchMore, refresh and getCollection all delegate to that
 * resource, which reads the final filter fields through their getters.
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
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelUserSearchResource implements PagedCollectionSource<User> {
    @org.jetbrains.annotations.NotNull
    public DiskNetworkMainExecutors appExecutors;
    @org.jetbrains.annotations.Nullable
    public final String channelUuid;
    @org.jetbrains.annotations.Nullable
    public final String email;
    @org.jetbrains.annotations.NotNull
    public ChannelDatabase database;
    /**
     * Assigned only in the constructor, so every delegating method depends on construction having
     * finished.
     */
    public PagedResource<User> networkResource;
    @org.jetbrains.annotations.Nullable
    public final String phoneNumber;
    @org.jetbrains.annotations.Nullable
    public final String searchText;
    @org.jetbrains.annotations.Nullable
    public final String title;
    @org.jetbrains.annotations.NotNull
    public UserApi userService;
    @org.jetbrains.annotations.Nullable
    public final String userUuid;

    @org.jetbrains.annotations.NotNull
    public final ChannelDatabase getDatabase() {
        return this.database;
    }

    @org.jetbrains.annotations.Nullable
    public final String getUserUuid() {
        return this.userUuid;
    }

    @org.jetbrains.annotations.Nullable
    public final String getSearchText() {
        return this.searchText;
    }

    @org.jetbrains.annotations.Nullable
    public final String getTitle() {
        return this.title;
    }

    @org.jetbrains.annotations.Nullable
    public final String getChannelUuid() {
        return this.channelUuid;
    }

    @org.jetbrains.annotations.Nullable
    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    @org.jetbrains.annotations.Nullable
    public final String getEmail() {
        return this.email;
    }

    @org.jetbrains.annotations.NotNull
    public final UserApi getUserService() {
        return this.userService;
    }

    @Override
    public final void fetchMore() {
        this.networkResource.fetchNextPage();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final LiveData<Resource<List<User>>> getCollection() {
        LiveData<Resource<List<User>>> result = this.networkResource.getResult();
        // Throws if the paged resource returns null, so callers of getCollection never receive a
        // null LiveData.
        Intrinsics.checkExpressionValueIsNotNull(result, "networkResource.asLiveData()");
        return result;
    }

    @Override
    public final void refresh() {
        this.networkResource.refresh();
    }

    @Override
    public final void cancel() {
        throw new NotImplementedError(new StringBuilder("An operation is not implemented: ").append("not implemented").toString());
    }

    public ChannelUserSearchResource(@org.jetbrains.annotations.NotNull DiskNetworkMainExecutors appExecutors, @org.jetbrains.annotations.NotNull ChannelDatabase db, @org.jetbrains.annotations.NotNull UserApi userService, @org.jetbrains.annotations.Nullable String channelUuid, @org.jetbrains.annotations.Nullable String searchText, @org.jetbrains.annotations.Nullable String phoneNumber, @org.jetbrains.annotations.Nullable String email, @org.jetbrains.annotations.Nullable String title, @org.jetbrains.annotations.Nullable String channelCreatorUuid) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        this.appExecutors = appExecutors;
        this.database = db;
        this.userService = userService;
        this.channelUuid = channelUuid;
        this.searchText = searchText;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.title = title;
        // The channel creator uuid is kept as userUuid and goes to searchUsers as its user uuid
        // argument.
        this.userUuid = channelCreatorUuid;
        this.networkResource = new PagedResource<User>(this.appExecutors, false) {

            @Override
            public final boolean shouldFetch(@Nullable List<User> list) {
                // Returning true means every load asks the server, even when the database already
                // holds users.
                return true;
            }

            @Override
            @org.jetbrains.annotations.NotNull
            public final LiveData<ApiResult<Collection<User>>> createCall(int nextPage, int pageLimit) {
                PostUserSearchHolder postUserSearchHolder = new PostUserSearchHolder();
                CharSequence charSequence = ChannelUserSearchResource.this.getPhoneNumber();
                // The holder gets a phone list only when a phone number is non-empty. For example,
                // "555" yields the list ["555"], while null or "" leaves the holder's phone list
                // untouched.
                if (!(charSequence == null || charSequence.length() == 0)) {
                    postUserSearchHolder.setPhoneNumbers(new ArrayList<String>());
                    ArrayList<String> phoneNumbers = postUserSearchHolder.getPhoneNumbers();
                    if (phoneNumbers != null) {
                        phoneNumbers.add(ChannelUserSearchResource.this.getPhoneNumber());
                    }
                }
                return ChannelUserSearchResource.this.getUserService().searchUsers(nextPage, pageLimit, SortType.FIRST_NAME.getValue(), ChannelUserSearchResource.this.getSearchText(), false, true, ChannelUserSearchResource.this.getTitle(), ChannelUserSearchResource.this.getUserUuid(), postUserSearchHolder);
            }

            @Override
            @org.jetbrains.annotations.NotNull
            public final LiveData<List<User>> loadFromDb() {
                CharSequence channelUuid = ChannelUserSearchResource.this.getChannelUuid();
                // With a null or empty channel uuid, the returned LiveData never receives a value,
                // so observers get no list at all.
                if (channelUuid == null || channelUuid.length() == 0) {
                    return new MutableLiveData<>();
                }
                LiveData<List<UserView>> firstNameAsc;
                boolean searchTextEmpty = true;
                final MediatorLiveData builder = new MediatorLiveData();
                // Holds at most one entry, the email when it is non-empty, and is passed to
                // observeUserViews as its third argument.
                List users = new ArrayList();
                CharSequence charSequence = ChannelUserSearchResource.this.getEmail();
                if (!(charSequence == null || charSequence.length() == 0)) {
                    users.add(ChannelUserSearchResource.this.getEmail());
                }
                CharSequence charSequence2 = ChannelUserSearchResource.this.getSearchText();
                if (charSequence2 != null && charSequence2.length() != 0) {
                    searchTextEmpty = false;
                }
                // A null or empty search text becomes "", so a search text of null and one of ""
                // run the same query.
                String filter = searchTextEmpty ? "" : ChannelUserSearchResource.this.getSearchText();
                CharSequence charSequence3 = ChannelUserSearchResource.this.getTitle();
                // Only a null or empty title reads the database. A non-empty title gives an empty
                // list.
                if (charSequence3 == null || charSequence3.length() == 0) {
                    firstNameAsc = ChannelUserSearchResource.this.getDatabase().userDao().observeUserViews(ChannelUserSearchResource.this.getChannelUuid(), filter, users);
                    builder.addSource(firstNameAsc, new Observer<List<UserView>>() {
                        @Override
                        public void onChanged(List<UserView> list) {
                            ArrayList<User> current = new ArrayList<>();
                            // A null or empty result still posts an empty list, so observers get
                            // [] and never null.
                            if ((list == null || list.isEmpty() ? 1 : 0) == 0) {
                                for (UserView userView : list) {
                                    User user = userView.getUser();
                                    // Copies the persona from the view onto its User, which
                                    // changes the User object taken from the view.
                                    user.setPersona(userView.getPersona());
                                    current.add(user);
                                }
                            }
                            // Runs on every database change and rebuilds the whole list each time.
                            // postValue delivers the result on the main thread.
                            builder.postValue(current);
                        }
                    });
                } else {
                    builder.postValue(new ArrayList());
                }
                return builder;
            }

            @Override
            public final void saveCallResult(@NotNull Collection<User> item) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                Logger2.c("SearchUsersResource saveCallResult");
                // Only the first page is saved, so later pages reach the result without being
                // written to the database.
                if (getCurrentPage() == 1) {
                    UserDao userDao = ChannelUserSearchResource.this.getDatabase().userDao();
                    String channelUuid = ChannelUserSearchResource.this.getChannelUuid();
                    if (channelUuid != null) {
                        userDao.saveUsers(channelUuid, item.getData());
                    } else {
                        // A null channel uuid has no channel to store under, so nothing is saved.
                        Logger2.c("SearchUsersResource saveCallResult skipped without channel");
                    }
                }
            }
        };
    }
}
