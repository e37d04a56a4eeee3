/*
 * Pulls users changed since the last recorded sync, page by page, from a user API and stores them
 * in the local database under the cached workspace's UUID. doWork reads the workspace UUID and
 * that workspace's last-sync date from CachePreferences into lastSyncDate, then fetchUsers
 * requests page 1 and recurses through later pages with that same date. Only when the server
 * reports the last page does it read getLastSyncDate from the user DAO and save it as the
 * workspace's date, so the next run asks only for newer changes. The API, database and repository
 * come from the Koin root scope through lazies made in the constructor.
 */
package com.l4b.app.repository.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.Meta;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.entity.WorkspaceDetail;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import unnamed.CachePreferences;
import retrofit2.Response;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.Logger2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.UserApi;
import unnamed.WorkspaceRepository;

/*
    Worker to update the users from Get all users API, then respective data will be stored inside Local DB
 */

public final class GetUsersWorker extends Worker implements KoinComponent {
    /**
     * Property references in the order userService, db, workspaceRepo; the getters below index it
     * 0, 1 and 2 to match.
     */
    public static final KProperty[] $$delegatedProperties;

    @NotNull
    public final Context appContext;

    public final Lazy userService$delegate;
    public final Lazy db$delegate;
    /**
     * Set by doWork before fetchUsers runs and sent unchanged with every page request, so all
     * pages of one run filter on the same date; calling fetchUsers without doWork uses whatever
     * value is already here, initially null.
     */
    public Date lastSyncDate;
    public final Lazy workspaceRepo$delegate;

    /**
     * If the server pages by this size, 120 changed users would come back as pages 1 to 3.
     */
    private static final int PAGE_SIZE = 50;

    static {
        KProperty[] kPropertyArr = new KProperty[3];
        PropertyReference1Impl userServiceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GetUsersWorker.class), "userService",
                "getUserService()Lcom/l4b/app/repository/network/UserService;");
        Reflection.property1(userServiceProperty);
        kPropertyArr[0] = userServiceProperty;
        PropertyReference1Impl dbProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GetUsersWorker.class), "db", "getDb()Lcom/l4b/app/repository/db/ChannelDatabase;");
        Reflection.property1(dbProperty);
        kPropertyArr[1] = dbProperty;
        PropertyReference1Impl workspaceRepoProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GetUsersWorker.class), "workspaceRepo",
                "getWorkspaceRepo()Lcom/l4b/app/repository/WorkspaceRepository;");
        Reflection.property1(workspaceRepoProperty);
        kPropertyArr[2] = workspaceRepoProperty;
        $$delegatedProperties = kPropertyArr;
    }

    public GetUsersWorker(@NotNull Context appContext, @NotNull WorkerParameters params) {
        super(appContext, params);
        this.appContext = appContext;
        // Each lazy resolves from the root scope with no qualifier or parameters, and only when
        // its getter is first called.
        this.userService$delegate = LazyKt.lazy(new UserServiceFactory(getKoin().getScopeRegistry().getRootScope(), null, null));
        this.db$delegate = LazyKt.lazy(new DatabaseFactory(getKoin().getScopeRegistry().getRootScope(), null, null));
        this.workspaceRepo$delegate = LazyKt.lazy(new WorkspaceRepoFactory(getKoin().getScopeRegistry().getRootScope(), null, null));
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public final UserApi getUserService() {
        Lazy lazy = this.userService$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        // The lazy runs its factory on the first getValue and returns the cached instance
        // afterwards.
        return (UserApi) lazy.getValue();
    }

    public final ChannelDatabase getDb() {
        Lazy lazy = this.db$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (ChannelDatabase) lazy.getValue();
    }

    public final WorkspaceRepository getWorkspaceRepo() {
        Lazy lazy = this.workspaceRepo$delegate;
        KProperty kProperty = $$delegatedProperties[2];
        return (WorkspaceRepository) lazy.getValue();
    }

    @Override
    @NotNull
    public ListenableWorker.Result doWork() {
        Logger2.debug("Worker, doWork");
        // With no cached workspace, a null UUID is used both for this preference lookup and for
        // the saves in fetchUsers.
        WorkspaceDetail workspaceDetail = getWorkspaceRepo().getCachedWorkspaceDetail();
        String workspaceUUid = workspaceDetail != null ? workspaceDetail.getWorkspaceUuid() : null;
        lastSyncDate = CachePreferences.INSTANCE.getLastUserUpdatedAt(appContext, workspaceUUid);

        // Each run starts paging at 1.
        return fetchUsers(1);
    }

    /**
     * Runs the request synchronously on the worker thread. An HTTP error gives retry; a missing
     * body, data or meta gives failure; an I/O exception gives retry and any other exception gives
     * failure; otherwise the users are stored, later pages are fetched and the result is success.
     */
    public final ListenableWorker.Result fetchUsers(int page) {
        try {
            Response<Collection<User>> response = getUserService().getUsersSince(page, PAGE_SIZE, lastSyncDate).execute();

            if (response.isSuccessful()) {
                Collection<User> collection = response.body();
                List<User> users;
                // Failing here ends paging: pages saved by earlier calls stay in the database, but
                // the sync date is not advanced, so the next run fetches them again.
                if (collection == null || (users = collection.getData()) == null) {
                    return ListenableWorker.Result.failure();
                }
                Meta meta = collection.getMeta();
                if (meta == null) {
                    return ListenableWorker.Result.failure();
                }

                // Looked up again on each page rather than reused from doWork.
                WorkspaceDetail workspaceDetail = getWorkspaceRepo().getCachedWorkspaceDetail();
                String workspaceUUid = workspaceDetail != null ? workspaceDetail.getWorkspaceUuid() : null;
                getDb().userDao().saveUsers(workspaceUUid, users);

                // With totalPages 3, pages 1 and 2 recurse and page 3 saves the date. If page is
                // above totalPages, for example page 1 with totalPages 0, neither branch runs and
                // the result is success without advancing the saved date.
                if (meta.getPage() == meta.getTotalPages()) {
                    //Last page: need to save last updated at
                    Date lastUpdatedAt = getDb().userDao().getLastSyncDate();
                    CachePreferences.INSTANCE.setLastUserUpdatedAt(appContext, workspaceUUid, lastUpdatedAt);
                } else if (meta.getPage() < meta.getTotalPages()) {
                    // The deepest page's result is returned up the chain, so a retry or failure on
                    // any later page becomes the result of the whole run; each page adds one stack
                    // frame.
                    return fetchUsers(page + 1);
                }

                return ListenableWorker.Result.success();
            } else {
                // Any non-2xx response, client errors included, is treated as retryable.
                Logger2.debug("Worker result: RETRY");
                return ListenableWorker.Result.retry();
            }
        } catch (IOException e) {
            Logger2.error("doNetworkCall error catch: " + e);
            return ListenableWorker.Result.retry();
        } catch (Exception e) {
            // Parsing and database exceptions end as failure rather than retry, so
            // WorkManager will not run this work again.
            Logger2.error("doNetworkCall error catch: " + e);
            return ListenableWorker.Result.failure();
        }
    }
}
