/*
 * Exposes a paged list of rooms for one domain. getCollection hands out the LiveData of an
 * anonymous FMNetworkResourceWithPaging, whose createCall asks FMRoomService for a page and whose
 * saveCallResult writes that page's rooms, with their relations, into the room DAO. fetchMore
 * moves the paging resource to its next page, refresh restarts it and hasMore reports whether it
 * has another page. The domain, page size and message count are fixed in the constructor and
 * reused for every page.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.interfaces.NetworkBoundResourceForCollections;
import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject;
import com.ixvobex.messenger.sdk.repository.network.FMRoomService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public final class GetNetworkRoomsResource implements NetworkBoundResourceForCollections<FMRoomObject> {
    /**
     * Built once in the constructor, and every paging method below delegates to it, so one
     * instance carries one paging state.
     */
    public FMNetworkResourceWithPaging<FMRoomObject> networkBoundResource;
    @NotNull
    public final AppExecutors appExecutors;
    @NotNull
    public final FMRoomService fmRoomService;
    @NotNull
    public final ChatServiceDatabase database;
    @Nullable
    public final String domainID;
    public final int perPage;
    public final int amountOfMessages;

    public GetNetworkRoomsResource(@NotNull AppExecutors appExecutors, @NotNull FMRoomService fmRoomService, @NotNull ChatServiceDatabase database, @Nullable String domainID, int perPage, int amountOfMessages) {
        super();
        this.appExecutors = appExecutors;
        this.fmRoomService = fmRoomService;
        this.database = database;
        this.domainID = domainID;
        this.perPage = perPage;
        this.amountOfMessages = amountOfMessages;
        // Created only after every field is assigned, so any call the subclass makes through the
        // outer getters sees the final settings.
        this.networkBoundResource = new FMNetworkResourceWithPaging<FMRoomObject>(getAppExecutors(), false, null) {

            @NotNull
            @Override
            public LiveData<ApiResponse<Collection<FMRoomObject>>> createCall(@Nullable String nextPageUrl) {
                // nextPageUrl comes from the paging base class and may be null; the same domain,
                // page size and message count are sent with every page, so changing them means
                // building a new resource.
                return getFmRoomService().getRooms(nextPageUrl, getDomainID(), getPerPage(), getAmountOfMessages());
            }

            @Override
            public void saveCallResult(@NotNull Collection<FMRoomObject> item) {
                // Only the page's data list is stored, so the local room table grows by one page
                // each time a page is saved.
                getDatabase().fmRoomDao().addRoomsWithRelations(item.getData());
            }
        };
    }

    @NotNull
    public final AppExecutors getAppExecutors() {
        return appExecutors;
    }

    @NotNull
    public final FMRoomService getFmRoomService() {
        return fmRoomService;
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

    public final int getAmountOfMessages() {
        return amountOfMessages;
    }

    @Override
    @NotNull
    public LiveData<FMResult<List<FMRoomObject>>> getCollection() {
        // The Kotlin intrinsic check throws if the base class returned null, so callers can rely
        // on a non-null LiveData.
        LiveData<FMResult<List<FMRoomObject>>> asLiveData = networkBoundResource.asLiveData();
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
        // Delegates to the paging resource's next-page step; the query settings stay those given
        // to the constructor.
        networkBoundResource.fetchNextPage();
    }
}
