/*
 * Exposes a paged list of users for one domain. An anonymous FMNetworkResourceWithPaging requests
 * each page from FMUserService and saves that page's users, with their relations, through the user
 * DAO. getCollection returns its LiveData, fetchMore asks for the next page, refresh restarts it
 * and hasMore reports whether another page exists. Domain and page size are fixed in the
 * constructor for every page.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.interfaces.NetworkBoundResourceForCollections;
import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.entities.FMUser;
import com.ixvobex.messenger.sdk.repository.network.FMUserService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public final class GetNetworkUsersResource implements NetworkBoundResourceForCollections<FMUser> {

    /**
     * Single paging state shared by all the delegating methods of this instance.
     */
    public FMNetworkResourceWithPaging<FMUser> networkBoundResource;
    @NotNull
    public final AppExecutors appExecutors;
    @NotNull
    public final FMUserService fmUserService;
    @NotNull
    public final ChatServiceDatabase database;
    @Nullable
    public final String domainID;
    public final int perPage;

    public GetNetworkUsersResource(@NotNull AppExecutors appExecutors, @NotNull FMUserService fmUserService, @NotNull ChatServiceDatabase database, @Nullable String domainID, int perPage) {
        super();
        this.appExecutors = appExecutors;
        this.fmUserService = fmUserService;
        this.database = database;
        this.domainID = domainID;
        this.perPage = perPage;
        // Built after all fields are set, so the getters used inside the anonymous class return
        // the constructor's values.
        this.networkBoundResource = new FMNetworkResourceWithPaging<FMUser>(getAppExecutors(), false, null) {

            @NotNull
            @Override
            public LiveData<ApiResponse<Collection<FMUser>>> createCall(@Nullable String nextPageUrl) {
                // The fourth argument is the fixed string ">nickname" on every page, where the
                // room resource passes a message count instead; nextPageUrl may be null and is
                // supplied by the base class.
                return getFmUserService().getUsers(nextPageUrl, getDomainID(), getPerPage(), ">nickname");
            }

            @Override
            public void saveCallResult(@NotNull Collection<FMUser> item) {
                // Only the data list of each page is written, one page per save.
                getDatabase().fmUserDao().addUsersWithRelations(item.getData());
            }
        };
    }

    @NotNull
    public final AppExecutors getAppExecutors() {
        return appExecutors;
    }

    @NotNull
    public final FMUserService getFmUserService() {
        return fmUserService;
    }

    @NotNull
    public final ChatServiceDatabase getDatabase() {
        return database;
    }

    @Nullable
    public final String getDomainID() {
        return domainID;
    }

    public final int getPerPage() {
        return perPage;
    }

    @Override
    @NotNull
    public LiveData<FMResult<List<FMUser>>> getCollection() {
        // The intrinsic check throws on a null LiveData, so the non-null annotation holds for
        // callers.
        LiveData<FMResult<List<FMUser>>> asLiveData = networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");
        return asLiveData;
    }

    @Override
    public boolean hasMore() {
        return networkBoundResource.hasMore();
    }

    @Override
    public boolean hasOlder() {
        throw new NotImplementedError("An operation is not implemented: Not implemented");
    }

    @Override
    public void refresh() {
        networkBoundResource.refresh();
    }

    @Override
    public void cancel() {
        throw new NotImplementedError("An operation is not implemented: Not implemented");
    }

    @Override
    public void fetchMore() {
        // Paging is driven entirely by the wrapped resource; this class holds no page counter of
        // its own.
        networkBoundResource.fetchNextPage();
    }
}
