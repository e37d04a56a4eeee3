/*
 * Fetches a paged list of domains from the domain service and writes each received page into the
 * local database, exposing the result as LiveData. The constructor wires an anonymous
 * FMNetworkResourceWithPaging. Its createCall requests one page using the given page token and the
 * fixed perPage size, and its saveCallResult stores that page's data through the domain DAO.
 * hasMore, refresh, fetchMore and getCollection forward directly to that paging object, so callers
 * observe getCollection and drive loading with refresh or fetchMore.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.interfaces.NetworkBoundResourceForCollections;
import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.entities.FMDomain;
import com.ixvobex.messenger.sdk.repository.network.FMDomainService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.NotImplementedError;

/**
 * A Common NetworkBoundResource used to fetch Domain List from the Backend Server.
 */
public final class GetDomainsResource implements NetworkBoundResourceForCollections<FMDomain> {

    /**
     * Paging object built once in the constructor; every collection operation of this class
     * delegates to it.
     */
    public FMNetworkResourceWithPaging<FMDomain> networkBoundResource;

    @NotNull
    public final AppExecutors appExecutors;

    @NotNull
    public final FMDomainService fmDomainService;

    @NotNull
    public final ChatServiceDatabase database;

    /**
     * Page size sent with every request; it cannot change after construction.
     */
    public final int perPage;

    public GetDomainsResource(@NotNull AppExecutors appExecutors,
                              @NotNull FMDomainService fmDomainService,
                              @NotNull ChatServiceDatabase database,
                              int perPage) {


        this.appExecutors = appExecutors;
        this.fmDomainService = fmDomainService;
        this.database = database;
        this.perPage = perPage;

        // No loadFromDb is supplied here, and the third argument is null, unlike the messages
        // resource, which passes a message uuid there.
        this.networkBoundResource = new FMNetworkResourceWithPaging<FMDomain>(appExecutors, false, null) {
            @NotNull
            @Override
            public LiveData<ApiResponse<Collection<FMDomain>>> createCall(@Nullable String nextPage) {
                // Reads the service and page size through the outer getters each time a page is
                // requested; nextPage is whatever token the paging object hands in.
                return GetDomainsResource.this.getFmDomainService().getDomains(nextPage, GetDomainsResource.this.getPerPage());
            }

            @Override
            public void saveCallResult(@NotNull Collection<FMDomain> item) {
                // Only item.getData() is written; other fields of the Collection wrapper are not
                // persisted here.
                getDatabase().fmDomainDao().addDomainsWithRelations(item.getData());
            }
        };
    }


    @Override
    public boolean hasMore() {
        return this.networkBoundResource.hasMore();
    }

    @Override
    public boolean hasOlder() {
        throw new NotImplementedError("An operation is not implemented: " + "Not implemented");
    }

    @Override
    public void refresh() {
        this.networkBoundResource.refresh();
    }

    @Override
    public void fetchMore() {
        // fetchMore maps to fetchNextPage, so the paging object decides which token the next
        // createCall receives.
        this.networkBoundResource.fetchNextPage();
    }

    @Override
    public void cancel() {
        throw new NotImplementedError("An operation is not implemented: " + "Not implemented");
    }

    @NotNull
    @Override
    public LiveData<FMResult<List<FMDomain>>> getCollection() {
        return this.networkBoundResource.asLiveData();
    }

    @NotNull
    public final AppExecutors getAppExecutors() {
        return this.appExecutors;
    }

    @NotNull
    public final FMDomainService getFmDomainService() {
        return this.fmDomainService;
    }

    @NotNull
    public final ChatServiceDatabase getDatabase() {
        return this.database;
    }

    public final int getPerPage() {
        return this.perPage;
    }
}
