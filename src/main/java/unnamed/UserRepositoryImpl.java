/*
 * Serves user, account, persona and export data as LiveData of Resource, each request built by its
 * own fetcher object over the shared executors, database and API services. Fetchers that can later
 * be refreshed or paged are kept in nullable fields, and each call replaces the previous one.
 * Refresh and load-more methods therefore reach only the most recent request of that kind.
 * Notifications enter through saveNotification and are routed to handlers that refresh a kept
 * fetcher on the main thread, change the database on the disk thread, or queue a background user
 * fetch.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.ixvobex.messenger.sdk.main.FMNotificationService;
import com.l4b.app.repository.constant.ActionType;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Account;
import com.l4b.app.repository.models.Action;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Data;
import com.l4b.app.repository.models.ExportDownloadResponse;
import com.l4b.app.repository.models.ExportGenerateResponse;
import com.l4b.app.repository.models.FCMPost;
import com.l4b.app.repository.models.FCMToken;
import com.l4b.app.repository.models.NewUser;
import com.l4b.app.repository.models.Notification;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.PersonaHolder;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.UserHolder;
import com.l4b.app.repository.models.UserRolesData;
import com.l4b.app.repository.models.UsersInvitePost;
import com.l4b.app.repository.models.entity.WorkspaceDetail;
import com.l4b.app.repository.models.view.UserView;
import com.l4b.app.repository.worker.GetUserWorker;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import retrofit2.Call;

/**
 * Workspace-scoped calls read the workspace uuid from the cached workspace detail at call time. A
 * request made while no workspace is cached runs with a null workspace uuid.
 */
public final class UserRepositoryImpl implements UserRepository {

    /**
     * Set by fetchAccount, refreshed by reloadAccount and by account notifications, and dropped by
     * clearSession. It is null until fetchAccount first runs.
     */
    @Nullable
    public AccountFetcher accountFetcher;

    @NotNull
    public final DiskNetworkMainExecutors appExecutors;

    /**
     * Set by searchUsersFiltered, paged by loadMoreFilteredUsers and therefore by stopSync, and
     * dropped by clearCache.
     */
    @Nullable
    public ChannelUserSearchResource filteredUsersFetcher;

    /**
     * Set by searchUsers, paged by loadMoreGroupUsers, and dropped by clearCache.
     */
    @Nullable
    public UserCollectionLoader groupUsersFetcher;

    @NotNull
    public final ChannelDatabase channelDatabase;

    /**
     * Set by getPersonas, refreshed by refreshPersonas and by persona notifications for the same
     * account, and dropped by clearSession.
     */
    @Nullable
    public PersonaRepository personaListFetcher;

    @NotNull
    public final PersonaApi personaService;

    /**
     * Set by findUsersByIds and read again by SearchObserver on every workspace change; reload
     * refreshes it. clearSession leaves it in place too, because it resets it neither directly nor
     * through clearCache.
     */
    @Nullable
    public UserListResource userSearchFetcher;

    @NotNull
    public final UserApi userService;

    /**
     * Set by searchUserViews and dropped by clearCache.
     */
    @Nullable
    public UserSearchListResource usersByPhoneFetcher;

    /**
     * Set by getUserViewsByIds and dropped by clearCache.
     */
    @Nullable
    public UserViewsByIdsResource usersByUuidFetcher;

    @NotNull
    public final WorkspaceRepository workspaceRepository;

    /**
     * Shared by getUser and getSelectedUser, so refreshUser refreshes whichever of the two ran
     * last. getCurrentUser does not store its fetcher here. clearSession drops it.
     */
    @Nullable
    public UserViewRepository userFetcher;
    public final AttachmentRepository attachmentRepository;

    /**
     * Keeps the executors, services, database and repositories that every fetcher built here
     * receives; nothing is fetched until a method is called.
     */
    public UserRepositoryImpl(@NotNull Context context, @NotNull DiskNetworkMainExecutors diskNetworkMainExecutors, @NotNull UserApi userApi, @NotNull PersonaApi personaApi, @NotNull ChannelDatabase channelDatabase, @NotNull WorkspaceRepository workspaceRepository, @NotNull AccountRepository sessionRepository, @NotNull AttachmentRepository attachmentRepository) {
        this.appExecutors = diskNetworkMainExecutors;
        this.userService = userApi;
        this.personaService = personaApi;
        this.channelDatabase = channelDatabase;
        this.workspaceRepository = workspaceRepository;
        this.attachmentRepository = attachmentRepository;
    }

    @Override
    @Nullable
    public LiveData<Resource<ExportDownloadResponse>> downloadExport() {
        // A new fetcher is built per call and not kept, so no method here can refresh it. The same
        // holds for the role, delete, create, invite and logout methods below.
        return new ExportDownloadFetcher(this.appExecutors, this.userService).getDownloadLiveData();
    }

    @Override
    @Nullable
    public LiveData<Resource<ExportGenerateResponse>> generateExport() {
        return new ExportGenerator(this.appExecutors, this.userService).getExportLiveData();
    }

    @Override
    @NotNull
    public LiveData<Resource<Account>> fetchAccount() {
        // The field is replaced before returning, so reloadAccount and refreshAccount reach this
        // newest fetcher. An earlier returned LiveData keeps its own fetcher, but nothing here
        // refreshes it any more.
        this.accountFetcher = new AccountFetcher(this.appExecutors, this, this.userService);
        AccountFetcher accountRepository = this.accountFetcher;
        return accountRepository.getAccountData();
    }

    @Override
    @NotNull
    public LiveData<Account> getAccount() {
        // Reads the stored account from preferences without a network call, unlike fetchAccount.
        // saveAccount writes to the same store.
        return AppPreferences.instance.getAccountLiveData();
    }

    @Override
    @NotNull
    public LiveData<Resource<List<Persona>>> getPersonas(@NotNull String accountUuid) {
        // The fetcher keeps the account uuid, which handlePersonaNotification compares with the
        // notified account before refreshing.
        this.personaListFetcher = new PersonaRepository(this.appExecutors, this.channelDatabase, accountUuid, this.personaService);
        PersonaRepository personaRepository = this.personaListFetcher;
        return personaRepository.observePersonas();
    }

    @Override
    @NotNull
    public LiveData<Resource<UserView>> getUser(@NotNull String uuid) {
        WorkspaceDetail workspaceDetail = this.workspaceRepository.getCachedWorkspaceDetail();
        String workspaceUuid = workspaceDetail != null ? workspaceDetail.getWorkspaceUuid() : null;
        this.userFetcher = new UserViewRepository(this.appExecutors, this.channelDatabase, this.userService, workspaceUuid, uuid);
        UserViewRepository userViewRepository = this.userFetcher;
        return userViewRepository.loadUser();
    }

    /**
     * Queues a background fetch of the user named by the action's model uuid. A notification
     * without an action or model uuid is ignored.
     */
    public final void handleUserNotification(Notification notification) {
        String modelUuid;
        Action action = notification.getAction();
        if (action != null) {
            modelUuid = action.getModelUuid();
        } else {
            modelUuid = null;
        }
        if (modelUuid != null) {
            enqueueUserFetch(modelUuid);
        }
    }

    /**
     * Persona notifications carry the account uuid in the action's data, not in the model uuid. If
     * the action, the data or the account uuid is missing, nothing happens.
     */
    public final void handlePersonaNotification(Notification notification) {
        Data data;
        Action action = notification.getAction();
        if (!(action == null || (data = action.getData()) == null)) {
            String accountUuid = data.getAccountUuid();
            if (accountUuid != null) {
                // The check and the refresh run on the main-thread executor, so they use the
                // persona fetcher that is current when the task runs, even one that getPersonas
                // replaced in between.
                this.appExecutors.getMainThread().execute(new Runnable() {
                    @Override
                    public final void run() {
                        // Only refresh when the loaded persona list belongs to the notified account
                        PersonaRepository personaRepository = personaListFetcherOf(UserRepositoryImpl.this);
                        if (accountUuid.equals(personaRepository != null ? personaRepository.getAccountUuid() : null)) {
                            PersonaRepository personaRepository2 = personaListFetcherOf(UserRepositoryImpl.this);
                            if (personaRepository2 != null) {
                                personaRepository2.refresh();
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    @NotNull
    public LiveData<Resource<List<UserRolesData>>> getUserRoles() {
        return new UserRolesRepository(this.appExecutors, this.channelDatabase, this.userService).observeRoles();
    }

    @Override
    @NotNull
    public LiveData<Resource<List<UserView>>> searchUserViews(@Nullable String searchText, @NotNull List<String> phoneNumbers) {
        WorkspaceDetail workspaceDetail = this.workspaceRepository.getCachedWorkspaceDetail();
        String workspaceUuid = workspaceDetail != null ? workspaceDetail.getWorkspaceUuid() : null;
        this.usersByPhoneFetcher = new UserSearchListResource(this.appExecutors, this.channelDatabase, this.userService, workspaceUuid, searchText, phoneNumbers);
        return this.usersByPhoneFetcher.getCollection();
    }

    @Override
    @NotNull
    public LiveData<Resource<List<User>>> searchUsers(@NotNull String groupUuids, @Nullable String searchText) {
        WorkspaceDetail workspaceDetail = this.workspaceRepository.getCachedWorkspaceDetail();
        String workspaceUuid = workspaceDetail != null ? workspaceDetail.getWorkspaceUuid() : null;
        // Kept so that loadMoreGroupUsers can ask this search for its next page. A later
        // searchUsers call replaces it, and paging then reaches only the new search.
        this.groupUsersFetcher = new UserCollectionLoader(this.appExecutors, this.channelDatabase, this.userService, workspaceUuid, groupUuids, searchText);
        return this.groupUsersFetcher.getCollection();
    }

    @Override
    @NotNull
    public LiveData<Resource<List<UserView>>> getUserViewsByIds(@NotNull List<String> uuids) {
        WorkspaceDetail workspaceDetail = this.workspaceRepository.getCachedWorkspaceDetail();
        String workspaceUuid = workspaceDetail != null ? workspaceDetail.getWorkspaceUuid() : null;
        this.usersByUuidFetcher = new UserViewsByIdsResource(this.appExecutors, this.channelDatabase, this.userService, workspaceUuid, uuids);
        return this.usersByUuidFetcher.getCollection();
    }

    @Override
    @NotNull
    public LiveData<Resource<List<User>>> searchUsersFiltered(@Nullable String searchText, @NotNull List<String> userUuidsToIgnore, @Nullable String channelUuid, @Nullable String filter, @Nullable String sort) {
        WorkspaceDetail workspaceDetail = this.workspaceRepository.getCachedWorkspaceDetail();
        String workspaceUuid = workspaceDetail != null ? workspaceDetail.getWorkspaceUuid() : null;
        // The current workspace user uuid goes to the fetcher along with channel, filter and sort.
        // It may be null when none is stored.
        String currentUserUuid = AppPreferences.instance.getCurrentWorkspaceUserUuid();
        this.filteredUsersFetcher = new ChannelUserSearchResource(this.appExecutors, this.channelDatabase, this.userService, workspaceUuid, searchText, channelUuid, currentUserUuid, filter, sort);
        return this.filteredUsersFetcher.getCollection();
    }

    @Override
    @NotNull
    public LiveData<Resource<List<UserView>>> findUsersByIds(@Nullable String searchText, @NotNull List<String> userUuidsToIgnore) {
        MediatorLiveData<Resource<List<UserView>>> results = new MediatorLiveData<>();
        // Seeds an empty success so observers see an empty list before the workspace stream emits.
        // MediatorLiveData listens to its sources only while it has active observers.
        results.postValue(Resource.success(CollectionsKt.emptyList()));
        LiveData<String> observeCurrentWorkspaceUuid = this.workspaceRepository.observeCurrentUuid();
        WorkspaceDetail workspaceDetail = this.workspaceRepository.getCachedWorkspaceDetail();
        String workspaceUuid = workspaceDetail != null ? workspaceDetail.getWorkspaceUuid() : null;
        // The fetcher is built for the workspace cached now. Later workspace changes attach this
        // same fetcher again rather than build one for the new uuid, unless another findUsersByIds
        // call has replaced the field.
        this.userSearchFetcher = new UserListResource(this.appExecutors, this.channelDatabase, this.userService, workspaceUuid, searchText, userUuidsToIgnore);
        // The search results are re-subscribed each time the current workspace changes
        results.addSource(observeCurrentWorkspaceUuid, new SearchObserver(this, results));
        return results;
    }

    /**
     * A no-op until searchUsers has run, or after clearCache.
     */
    public void loadMoreGroupUsers() {
        UserCollectionLoader userCollectionLoader = this.groupUsersFetcher;
        if (userCollectionLoader != null) {
            userCollectionLoader.fetchMore();
        }
    }

    /**
     * Runs GetUserWorker with the uuid under the input key user_uuid once a network connection
     * exists. The unique name GET_USER with REPLACE cancels any unfinished fetch: if notifications
     * for users A and then B arrive before A's work completes, only B is fetched.
     */
    public final void enqueueUserFetch(String userUuid) {
        Constraints build = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        androidx.work.Data dataUserUuid = new androidx.work.Data.Builder().putString("user_uuid", userUuid).build();
        OneTimeWorkRequest build2 = new OneTimeWorkRequest.Builder(GetUserWorker.class).setInputData(dataUserUuid).setConstraints(build).build();
        WorkManager.getInstance().enqueueUniqueWork("GET_USER", ExistingWorkPolicy.REPLACE, build2).getResult();
    }

    /**
     * Refreshes the fetcher from the last fetchAccount call; it is a no-op before that call or
     * after clearSession.
     */
    public void reloadAccount() {
        AccountFetcher accountRepository = this.accountFetcher;
        if (accountRepository != null) {
            accountRepository.refresh();
        }
    }

    /**
     * Pages the last searchUsersFiltered request, and stopSync delegates here. It is a no-op
     * before that search or after clearCache.
     */
    public void loadMoreFilteredUsers() {
        ChannelUserSearchResource channelUserSearchResource = this.filteredUsersFetcher;
        if (channelUserSearchResource != null) {
            channelUserSearchResource.fetchMore();
        }
    }

    /**
     * Refreshes the record from the latest getUser or getSelectedUser call; results of
     * getCurrentUser are not reached.
     */
    public void refreshUser() {
        UserViewRepository userViewRepository = this.userFetcher;
        if (userViewRepository != null) {
            userViewRepository.refresh();
        }
    }

    @Override
    public void refreshPersonas() {
        // A no-op until getPersonas has run, or after clearSession.
        PersonaRepository personaRepository = this.personaListFetcher;
        if (personaRepository != null) {
            personaRepository.refresh();
        }
    }

    @Override
    @Nullable
    public LiveData<Resource<UserView>> getSelectedUser() {
        WorkspaceDetail workspaceDetail = this.workspaceRepository.getCachedWorkspaceDetail();
        String workspaceUuid = workspaceDetail != null ? workspaceDetail.getWorkspaceUuid() : null;
        String currentUserUuid = AppPreferences.instance.getCurrentWorkspaceUserUuid();
        // Returns null rather than a LiveData when no current workspace user uuid is stored, so
        // callers must check for null. A missing workspace alone does not stop the load here,
        // unlike getCurrentUser.
        if (currentUserUuid == null) {
            return null;
        }
        this.userFetcher = new UserViewRepository(this.appExecutors, this.channelDatabase, this.userService, workspaceUuid, currentUserUuid);
        UserViewRepository userViewRepository = this.userFetcher;
        return userViewRepository.loadUser();
    }

    @Override
    public void sendTokenToBackend() {
        // Uploads the stored push token to the messenger SDK only when one exists. The
        // registration with this app's backend below runs either way.
        Logger2.info("sendTokenToFMMessengerBackend");
        String token = AppPreferences.instance.getFcmToken();
        retrofit2.Response<FCMPost> response = null;
        if (token != null) {
            FMNotificationService shared = FMNotificationService.Companion.getShared();
            String fcmToken = AppPreferences.instance.getFcmToken();
            shared.uploadPushToken(fcmToken);
        }
        Logger2.info("sendTokenToBackend");
        FCMPost fCMPost = new FCMPost(new FCMToken(AppPreferences.instance.getFcmToken()));
        // execute() runs the request synchronously and blocks the calling thread, so this method
        // must not run on the Android main thread. An IOException is only logged, which leaves
        // response null so the body is not logged.
        Call<FCMPost> call = this.userService.registerFcmToken(fCMPost);
        if (call != null) {
            try {
                response = call.execute();
            } catch (java.io.IOException e) {
                Logger2.error(e);
            }
        }
        if (response != null) {
            Logger2.info(String.valueOf(response.body()));
        }
    }

    @Nullable
    public Account getCurrentAccount() {
        // A snapshot from preferences that may be null; refreshAccount and both persona updates
        // read it.
        return AppPreferences.instance.getAccount();
    }

    @Override
    @NotNull
    public LiveData<Resource<Void>> deletePersona(@NotNull String personaUuid) {
        return new PersonaDeleter(this.appExecutors, this.channelDatabase, this.personaService, personaUuid).delete();
    }

    @Override
    @NotNull
    public LiveData<Resource<Void>> deleteUser(@NotNull String userUuid) {
        return new UserDeleteRepository(this.appExecutors, this.userService, userUuid).getDeleteResult();
    }

    @Override
    @NotNull
    public LiveData<Resource<Void>> deleteAccount() {
        return new DeleteAccountRepository(this.appExecutors, this.userService).getDeleteAccountResult();
    }

    @Override
    @NotNull
    public LiveData<Resource<PersonaHolder>> createPersona(@NotNull Persona persona) {
        return new PersonaCreator(this.appExecutors, this.channelDatabase, this.personaService, this.attachmentRepository, persona).getPersonaLiveData();
    }

    @Override
    @NotNull
    public LiveData<Resource<PersonaHolder>> updatePersona(@Nullable Persona persona, @NotNull String accountUuid) {
        // updatePersona is updatePersonaWithAttachment with a null attachment. Both pass the
        // stored account as it is at call time.
        return new PersonaUpdater(this.appExecutors, this.channelDatabase, this.attachmentRepository, this.personaService, persona, accountUuid, getCurrentAccount(), null).getResult();
    }

    @Override
    @NotNull
    public LiveData<Resource<PersonaHolder>> updatePersonaWithAttachment(@Nullable Persona persona, @NotNull String accountUuid, @Nullable Attachment attachment) {
        return new PersonaUpdater(this.appExecutors, this.channelDatabase, this.attachmentRepository, this.personaService, persona, accountUuid, getCurrentAccount(), attachment).getResult();
    }

    @Override
    @NotNull
    public LiveData<Resource<UserView>> getCurrentUser() {
        LiveData<Resource<UserView>> liveData;
        String userUuid = AppPreferences.instance.getCurrentWorkspaceUserUuid();
        WorkspaceDetail workspaceDetail = this.workspaceRepository.getCachedWorkspaceDetail();
        String workspaceUuid;
        if (workspaceDetail != null) {
            workspaceUuid = workspaceDetail.getWorkspaceUuid();
        } else {
            workspaceUuid = null;
        }
        // Both uuids are required. If either is missing, the caller gets an error Resource with
        // null data instead of a load. postValue delivers it later on the main thread, and an
        // observer attached after this returns still receives it.
        if (userUuid == null || workspaceUuid == null) {
            MutableLiveData<Resource<UserView>> errorData = new MutableLiveData<>();
            errorData.postValue(Resource.error("Something went wrong. Please try again later.", null));
            liveData = errorData;
        } else {
            // This fetcher is not stored in userFetcher, so refreshUser does not reach it.
            liveData = new UserViewRepository(this.appExecutors, this.channelDatabase, this.userService, workspaceUuid, userUuid).loadUser();
        }
        return liveData;
    }

    @Override
    @NotNull
    public LiveData<Resource<UserHolder>> createUser(@NotNull User user) {
        WorkspaceDetail workspaceDetail = this.workspaceRepository.getCachedWorkspaceDetail();
        return new UserCreator(this.appExecutors, this.channelDatabase, this.userService, user, workspaceDetail != null ? workspaceDetail.getWorkspaceUuid() : null).loadUser();
    }

    @Override
    @NotNull
    public LiveData<Resource<UsersInvitePost>> inviteUsers(@NotNull List<NewUser> newUsers) {
        return new UserInvitesRepository(this.appExecutors, this.userService, newUsers).observeInvites();
    }

    @Override
    public void loadUsers(@Nullable String uuid, @NotNull Callback<UserView> result) {
        // The database read runs on the disk executor, and the callback is invoked on that thread,
        // not the main thread. The cached workspace is read inside the task. The callback gets
        // null when uuid or the workspace is missing, and otherwise whatever the DAO returns for
        // that pair.
        this.appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public final void run() {
                String workspaceUuid;
                WorkspaceDetail workspaceDetail = workspaceRepositoryOf(UserRepositoryImpl.this).getCachedWorkspaceDetail();
                if (workspaceDetail != null) {
                    workspaceUuid = workspaceDetail.getWorkspaceUuid();
                } else {
                    workspaceUuid = null;
                }
                if (uuid == null || workspaceUuid == null) {
                    result.onResponse(null);
                    return;
                }
                result.onResponse(channelDatabaseOf(UserRepositoryImpl.this).userDao().getUserView(workspaceUuid, uuid));
            }
        });
    }

    @Override
    public void updateUser(@NotNull User user) {
        WorkspaceDetail workspaceDetail = this.workspaceRepository.getCachedWorkspaceDetail();
        // The workspace uuid is taken on the calling thread before the hop, unlike in loadUsers.
        // It may be null and is passed to the DAO as it is.
        String workspaceUuid = workspaceDetail != null ? workspaceDetail.getWorkspaceUuid() : null;
        this.appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public final void run() {
                channelDatabaseOf(UserRepositoryImpl.this).userDao().saveUserToWorkspace(workspaceUuid, user);
            }
        });
    }

    @Override
    public void saveAccount(@NotNull Account account) {
        // Writes to the preference store that getAccount observes and getCurrentAccount reads.
        AppPreferences.instance.setAccount(account);
    }

    @Override
    public void saveNotification(@NotNull Notification notification) {
        Action action = notification.getAction();
        ActionType type = null;
        if (action != null) {
            type = action.getType();
        }
        // A switch on a null enum throws NullPointerException, so a missing action or type returns
        // before the switch. Types not listed are ignored.
        if (type != null) {
            switch (type) {
                case PERSONA_CREATED:
                case PERSONA_UPDATED:
                case PERSONA_DELETED:
                    handlePersonaNotification(notification);
                    return;
                case USER_UPDATED:
                    handleUserNotification(notification);
                    return;
                case USER_DELETED:
                    handleUserDeleted(notification);
                    return;
                // Account deletion and account update take the same refresh path.
                case ACCOUNT_DELETED:
                case ACCOUNT_UPDATED:
                    refreshAccount(notification);
                    return;
                default:
                    return;
            }
        }
    }

    public final void refreshAccount(Notification notification) {
        Action action = notification.getAction();
        // Only the presence of a model uuid is checked; its value is never compared with the
        // stored account.
        if (action != null && action.getModelUuid() != null) {
            this.appExecutors.getMainThread().execute(new Runnable() {
                @Override
                public final void run() {
                    Account account = UserRepositoryImpl.this.getCurrentAccount();
                    if (account != null) {
                        // The flag is set and saved before the refresh, so the stored account is
                        // flagged even when no account fetcher exists yet.
                        account.setShouldFetch(true);
                        UserRepositoryImpl.this.saveAccount(account);
                        AccountFetcher accountRepository = accountFetcherOf(UserRepositoryImpl.this);
                        if (accountRepository != null) {
                            accountRepository.refresh();
                        }
                    }
                }
            });
        }
    }

    public final void handleUserDeleted(Notification notification) {
        String modelUuid;
        Action action = notification.getAction();
        // Skips a notification without an action or model uuid, and one about the current
        // workspace user's own deletion. Any other user's row is deleted.
        if (!(action == null || (modelUuid = action.getModelUuid()) == null || modelUuid.equals(AppPreferences.instance.getCurrentWorkspaceUserUuid()))) {
            this.appExecutors.getDiskIO().execute(new Runnable() {
                @Override
                public final void run() {
                    // The cached workspace is checked when the task runs on the disk executor.
                    // With none cached, no row is deleted, although the delete itself takes only
                    // the user uuid.
                    WorkspaceDetail workspaceDetail = workspaceRepositoryOf(UserRepositoryImpl.this).getCachedWorkspaceDetail();
                    if ((workspaceDetail != null ? workspaceDetail.getWorkspaceUuid() : null) != null) {
                        channelDatabaseOf(UserRepositoryImpl.this).userDao().deleteUser(modelUuid);
                    }
                }
            });
        }
    }

    /**
     * Forgets the list fetchers, so later refreshes reach only lists requested after this; the user
     * search stays, its SearchObserver attaching it again on each change of workspace.
     */
    @Override
    public void clearCache() {
        this.filteredUsersFetcher = null;
        this.groupUsersFetcher = null;
        this.usersByPhoneFetcher = null;
        this.usersByUuidFetcher = null;
    }

    /**
     * Forgets what an earlier session left in this repository (called once a workspace's messaging
     * login succeeded): its list fetchers and the account and persona fetchers.
     */
    @Override
    public void clearSession() {
        clearCache();
        this.accountFetcher = null;
        this.personaListFetcher = null;
        // The user fetcher is dropped too, so refreshUser does nothing until getUser or
        // getSelectedUser runs again.
        this.userFetcher = null;
    }

    /** Fetches the workspace's user list again from its first page. */
    @Override
    public void reload() {
        // A no-op before findUsersByIds has run. Because neither clear method resets this field,
        // it can also refresh a search started before the last clearSession.
        UserListResource userListResource = this.userSearchFetcher;
        if (userListResource != null) {
            userListResource.refresh();
        }
    }

    /** Invited users are listed with the workspace's users: the list is fetched again. */
    @Override
    public void refreshInvites() {
        reload();
    }

    /**
     * What the user pickers call when their list nears its end (NetworkUsersViewModel.refreshUsers,
     * NetworkUsersAllViewModel.retry): the next page of the filtered user search they show.
     */
    @Override
    public void stopSync() {
        loadMoreFilteredUsers();
    }

    /** Asks the server to send the account's verification e-mail again. */
    @Override
    @NotNull
    public LiveData<Resource<Void>> verifyEmail() {
        // A network-only request whose response carries nothing to keep, so saveCallResult stores
        // nothing.
        return new NetworkOnlyResource<Void>(this.appExecutors) {
            @Override
            public LiveData<ApiResult<Void>> createCall() {
                return userService.verifyEmail();
            }

            @Override
            public void saveCallResult(Void data) {
            }
        }.asLiveData();
    }

    /** Saves the user on the server (for example with another persona) and stores what it returns. */
    @Override
    @NotNull
    public LiveData<Resource<UserHolder>> saveUser(@NotNull User user) {
        WorkspaceDetail workspaceDetail = this.workspaceRepository.getCachedWorkspaceDetail();
        // The workspace uuid is read when saveUser is called and captured for saveCallResult. If
        // the cached workspace changes before the response arrives, the user is still stored under
        // the old uuid.
        String workspaceUuid = workspaceDetail != null ? workspaceDetail.getWorkspaceUuid() : null;
        return new NetworkOnlyResource<UserHolder>(this.appExecutors) {
            @Override
            public LiveData<ApiResult<UserHolder>> createCall() {
                // The path uses the user's own uuid, and the body wraps the whole user in a
                // UserHolder.
                return userService.updateUser(user.getUserUuid(), new UserHolder(user));
            }

            @Override
            public void saveCallResult(UserHolder data) {
                // A response without a holder, or a holder without a user, writes nothing.
                if (data != null && data.getUser() != null) {
                    channelDatabase.userDao().saveUser(workspaceUuid, data.getUser());
                }
            }
        }.asLiveData();
    }

    @Override
    @NotNull
    public LiveData<Resource<Void>> logout(@NotNull String token) {
        return new LogOutResource(this.appExecutors, this.userService, token).getResult();
    }

    /**
     * Static accessors that the anonymous runnables here and SearchObserver use to read fields.
     * Each reads the field when called, so a task that runs later sees the value current at that
     * moment.
     */
    public static final ChannelDatabase channelDatabaseOf(UserRepositoryImpl userRepositoryImpl) {
        return userRepositoryImpl.channelDatabase;
    }

    public static final WorkspaceRepository workspaceRepositoryOf(UserRepositoryImpl userRepositoryImpl) {
        return userRepositoryImpl.workspaceRepository;
    }

    public static final PersonaRepository personaListFetcherOf(UserRepositoryImpl userRepositoryImpl) {
        return userRepositoryImpl.personaListFetcher;
    }

    public static final AccountFetcher accountFetcherOf(UserRepositoryImpl userRepositoryImpl) {
        return userRepositoryImpl.accountFetcher;
    }

    public static final UserListResource userSearchFetcherOf(UserRepositoryImpl userRepositoryImpl) {
        return userRepositoryImpl.userSearchFetcher;
    }
}
