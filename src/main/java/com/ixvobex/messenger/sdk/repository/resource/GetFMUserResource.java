/*
 * Loads one user by uuid with a cache-then-network policy and exposes the outcome as LiveData of
 * FMResult. The constructor builds an anonymous FMNetworkBoundResource with four steps. loadFromDb
 * observes the cached user row for the uuid, and shouldFetch uses that value to decide whether to
 * call the user service. createCall requests the user, and saveCallResult writes the returned user
 * into the database. refresh and getResult forward to that object, while the uuid, flag, database
 * and service stay mutable through setters and are read through getters whenever a callback runs.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMUserHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMUser;
import com.ixvobex.messenger.sdk.repository.network.FMUserService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A NetworkBoundResource impl class used to fetch FMUser store in the backend server.
 *
 * This class sends API Request to backend server and stores in the local database.
 * This class has impl methods which returns live data objects.
 *
 * Bydefault this class does not fetch data from the server every time.
 * If forceFetchFromNetwork is set as true then it hits the Network always.
 */
public final class GetFMUserResource {

    /**
     * Read by createCall and loadFromDb at the moment they run, so setFmUserUuid changes which
     * user later calls target.
     */
    @NotNull public String fmUserUuid;

    /**
     * When true, shouldFetch asks for a network call even if the database already holds the user.
     */
    public boolean forceFetchFromNetwork;

    @NotNull public AppExecutors appExecutors;

    @NotNull public ChatServiceDatabase db;

    @NotNull public FMUserService userService;

    public FMNetworkBoundResource<FMUserHolder, FMUserHolder> networkBoundResource;


    public GetFMUserResource(@NotNull AppExecutors appExecutors,
                             @NotNull ChatServiceDatabase db,
                             @NotNull FMUserService userService,
                             boolean forceFetchFromNetwork,
                             @NotNull String fmUserUuid) {

        this.appExecutors = appExecutors;
        this.db = db;
        this.userService = userService;
        this.forceFetchFromNetwork = forceFetchFromNetwork;
        this.fmUserUuid = fmUserUuid;

        // The holder type serves both as the network result and as the database value, so no
        // mapping between the two is needed.
        this.networkBoundResource = new FMNetworkBoundResource<FMUserHolder, FMUserHolder>(appExecutors) {
            @NotNull
            @Override
            public LiveData<ApiResponse<FMUserHolder>> createCall() {
                return GetFMUserResource.this.getUserService().getUser(GetFMUserResource.this.getFmUserUuid());
            }

            @NotNull
            @Override
            public LiveData<FMUserHolder> loadFromDb() {
                return GetFMUserResource.this.getDb().fmUserDao().getFMUserByUuidLiveData(GetFMUserResource.this.getFmUserUuid());
            }

            @Override
            public void saveCallResult(@NotNull FMUserHolder holder) {
                FMUser fmUser = holder.getUser();

                // The response holder may carry no user; in that case nothing is written and the
                // database keeps whatever row it already had.
                if (fmUser != null) {
                    GetFMUserResource.this.getDb().fmUserDao().addUserWithRelations(fmUser);
                }
            }

            @Override
            public boolean shouldFetch(@Nullable FMUserHolder data) {
                // Example: with the flag false and a cached user present, this returns false and
                // the cached value is used; with no cached row (null), it fetches regardless of
                // the flag.
                return GetFMUserResource.this.getForceFetchFromNetwork() || data == null;
            }
        };
    }

    public final void refresh() {
        this.networkBoundResource.refresh();
    }

    /**
     * Exposes the networkBoundResource built in the constructor; refresh acts on that same object.
     */
    @NotNull
    public final LiveData<FMResult<FMUserHolder>> getResult() {
        return this.networkBoundResource.asLiveData();
    }

    /** Getters & Setters **/

    @NotNull
    public final AppExecutors getAppExecutors() {
        return this.appExecutors;
    }

    /**
     * Replacing the executors after construction does not affect networkBoundResource, which keeps
     * the instance it was given in the constructor.
     */
    public final void setAppExecutors(@NotNull AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
    }

    @NotNull
    public final ChatServiceDatabase getDb() {
        return this.db;
    }

    /**
     * Unlike the executors, a new database takes effect for later loadFromDb and saveCallResult
     * calls, since they read it through getDb.
     */
    public final void setDb(@NotNull ChatServiceDatabase db) {
        this.db = db;
    }

    @NotNull
    public final FMUserService getUserService() {
        return this.userService;
    }

    public final void setUserService(@NotNull FMUserService userService) {
        this.userService = userService;
    }

    @NotNull
    public final String getFmUserUuid() {
        return this.fmUserUuid;
    }

    public final void setFmUserUuid(@NotNull String fmUserUuid) {
        this.fmUserUuid = fmUserUuid;
    }

    public final boolean getForceFetchFromNetwork() {
        return this.forceFetchFromNetwork;
    }

    public final void setForceFetchFromNetwork(boolean forceFetchFromNetwork) {
        this.forceFetchFromNetwork = forceFetchFromNetwork;
    }
}
