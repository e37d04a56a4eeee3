/*
 * Loads a set of users identified by a list of uuids, serving them from the database and querying
 * the user search endpoint in pages when the cache looks incomplete. The constructor builds an
 * anonymous FMNetworkBoundResourceWithPaging. loadFromDb observes the cached users for the uuid
 * list, and shouldFetch compares that result with the requested list. createCall posts a search
 * for the same uuids one page at a time, and saveCallResult stores each returned page. hasMore,
 * refresh, fetchMore and getCollection forward to that object.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.interfaces.NetworkBoundResourceForCollections;
import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.PostFMUserSearchHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMUser;
import com.ixvobex.messenger.sdk.repository.network.FMUserService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.NotImplementedError;

public final class GetFMUsersWithUuidsResource implements NetworkBoundResourceForCollections<FMUser> {

    /**
     * Fixed at construction; the same list drives both the database query and the search request,
     * so the cache check and the request always refer to the same users.
     */
    @NotNull
    public final List<String> userUuids;

    /**
     * Forces a network search even when every requested user is already cached.
     */
    public final boolean forceFetch;

    @NotNull
    public AppExecutors appExecutors;

    @NotNull
    public ChatServiceDatabase db;

    @NotNull
    public FMUserService userService;

    /**
     * Mutable; createCall reads it on each request, so setPerPage only changes the size of later
     * pages.
     */
    public int perPage;

    public FMNetworkBoundResourceWithPaging<FMUser> networkBoundResource;


    public GetFMUsersWithUuidsResource(@NotNull AppExecutors appExecutors,
                                       @NotNull ChatServiceDatabase db,
                                       @NotNull FMUserService userService,
                                       int perPage,
                                       @NotNull List<String> userUuids,
                                       boolean forceFetch) {
        this.appExecutors = appExecutors;
        this.db = db;
        this.userService = userService;
        this.perPage = perPage;
        this.userUuids = userUuids;
        this.forceFetch = forceFetch;


        // Unlike the domain and device resources, this variant supplies loadFromDb and
        // shouldFetch, so the cached rows decide whether the network is used.
        this.networkBoundResource = new FMNetworkBoundResourceWithPaging<FMUser>(appExecutors, false) {
            @NotNull
            @Override
            public LiveData<List<FMUser>> loadFromDb() {
                return getDb().fmUserDao().getFMUsersByUuidsLiveData(GetFMUsersWithUuidsResource.this.getUserUuids());
            }

            @Override
            public boolean shouldFetch(@Nullable List<FMUser> data) {
                // Fetches when the cache returned nothing, when forced, or when the row count
                // differs from the number of uuids. Example: uuids [a, b, c] with only a and b
                // cached gives 2 != 3, so a search is made; with all three cached and forceFetch
                // false, it returns false.
                return (data == null || data.isEmpty()) || getForceFetch() || (data.size() != GetFMUsersWithUuidsResource.this.getUserUuids().size());
            }

            @NotNull
            @Override
            public LiveData<ApiResponse<Collection<FMUser>>> createCall(@Nullable String nextPage) {
                // A new search body is built for every page request, carrying the full uuid list
                // as third-party identifiers.
                PostFMUserSearchHolder searchObj = new PostFMUserSearchHolder();
                searchObj.setThirdPartyIdentifiers(GetFMUsersWithUuidsResource.this.getUserUuids());

                // The third argument is the fixed string ">nickname" on every page, so all pages
                // are requested with the same value there.
                return getUserService().searchUsers(nextPage, GetFMUsersWithUuidsResource.this.getPerPage(), ">nickname", searchObj);
            }

            @Override
            public void saveCallResult(@NotNull Collection<FMUser> item) {
                // Each page's users are added to the database, where loadFromDb observes the same
                // uuid list.
                getDb().fmUserDao().addUsersWithRelations(item.getData());
            }
        };
    }

    @Override
    public boolean hasMore() {
        return this.networkBoundResource.hasMore();
    }

    @Override
    public boolean hasOlder() {
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @Override
    public void refresh() {
        this.networkBoundResource.refresh();
    }

    @Override
    public void fetchMore() {
        this.networkBoundResource.fetchNextPage();
    }

    @Override
    public void cancel() {
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @NotNull
    @Override
    public LiveData<FMResult<List<FMUser>>> getCollection() {
        return this.networkBoundResource.asLiveData();
    }

    /**
     * GETTER & SETTERS
     */

    @NotNull
    public final AppExecutors getAppExecutors() {
        return this.appExecutors;
    }

    /**
     * A new executor set is not seen by networkBoundResource, which received the original one in
     * the constructor.
     */
    public final void setAppExecutors(@NotNull AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
    }

    @NotNull
    public final ChatServiceDatabase getDb() {
        return this.db;
    }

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

    public final int getPerPage() {
        return this.perPage;
    }

    public final void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    @NotNull
    public final List<String> getUserUuids() {
        return this.userUuids;
    }

    public final boolean getForceFetch() {
        return this.forceFetch;
    }
}
