/*
 * Wraps domain reads and logout around the shared executors, domain service and chat database.
 * Paged domain lists come from a GetDomainsResource built per call. Single domains are read
 * straight from the DAO, either as LiveData or through a callback on the disk executor. Logout
 * relays a LogOutResource result through a MediatorLiveData and clears local state only after
 * SUCCESS.
 */
package com.ixvobex.messenger.sdk.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.constant.Status;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.entities.FMDomain;
import com.ixvobex.messenger.sdk.repository.network.FMDomainService;
import com.ixvobex.messenger.sdk.repository.network.socket.FMSocketService;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.GetDomainsResource;
import com.ixvobex.messenger.sdk.repository.resource.LogOutResource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Domains of the account (network pages stored in the database, single domains read from it),
 * and the account's logout, which also ends the local session.
 */
public final class FMDomainRepoImpl implements FMDomainRepo {

    @NotNull
    public final AppExecutors appExecutors;
    @NotNull
    public final FMDomainService fmDomainService;
    @NotNull
    public final ChatServiceDatabase database;

    public FMDomainRepoImpl(@NotNull AppExecutors appExecutors, @NotNull FMDomainService fmDomainService, @NotNull ChatServiceDatabase database) {
        this.appExecutors = appExecutors;
        this.fmDomainService = fmDomainService;
        this.database = database;
    }

    @NotNull
    @Override
    public GetDomainsResource getDomainsResource(int limit) {
        return new GetDomainsResource(appExecutors, fmDomainService, database, limit);
    }

    @NotNull
    @Override
    public LiveData<FMResult<List<FMDomain>>> getDomains(int limit) {
        return getDomainsResource(limit).getCollection();
    }

    @Override
    public void getDomain(@NotNull String domainId, @NotNull RepoCallback<FMDomain> callback) {
        // The callback is invoked on the disk executor thread, not on the main thread.
        appExecutors.diskIO().execute(() -> callback.onResponse(database.fmDomainDao().getFmDomain(domainId)));
    }

    @NotNull
    @Override
    public LiveData<FMDomain> getDomain(@NotNull String domainId) {
        return database.fmDomainDao().getFmDomainLiveData(domainId);
    }

    @Override
    public void dropDB() {
        // Clearing every table is queued on the disk executor so it never blocks the caller's
        // thread.
        appExecutors.diskIO().execute(database::clearAllTables);
    }

    /**
     * Logs the account out on the server. Once the server has accepted, the socket is closed, the
     * stored account, tokens and sync position are cleared and the database is emptied.
     */
    @NotNull
    @Override
    public LiveData<FMResult<Void>> logout() {
        final MediatorLiveData<FMResult<Void>> result = new MediatorLiveData<>();
        final LiveData<FMResult<Void>> source = new LogOutResource(appExecutors, fmDomainService).getResult();
        // addSource is posted to the main thread because MediatorLiveData requires it there; the
        // returned result stays empty until then.
        appExecutors.mainThread().execute(() -> result.addSource(source, it -> {
            if (it.status == Status.SUCCESS) {
                result.removeSource(source);
                // The socket is closed before the stored credentials are nulled and the tables
                // dropped.
                FMSocketService.Companion.getInstance().disconnect();
                CorePreferences.INSTANCE.setAccount(null);
                CorePreferences.INSTANCE.setAuthToken(null);
                CorePreferences.INSTANCE.setReAuthToken(null);
                CorePreferences.INSTANCE.setSelectedDomainId(null);
                CorePreferences.INSTANCE.setLastEventId(null);
                // dropDB only queues the clear, so SUCCESS is posted to observers before the
                // tables are necessarily empty.
                dropDB();
            } else if (it.status == Status.ERROR) {
                // On ERROR nothing local is cleared, so the account and tokens stay and logout can
                // be retried.
                result.removeSource(source);
            }
            // Every status is forwarded, loading included; because postValue is used, values
            // posted in quick succession may reach observers only as the last one.
            result.postValue(it);
        }));
        return result;
    }
}
