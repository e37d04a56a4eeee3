/*
 * Fetches the device list from the device service page by page and saves each page in the local
 * database, logging every page before it is stored. The constructor creates an anonymous
 * FMNetworkResourceWithPaging. Its createCall asks the service for one page of perPage devices
 * using the token it is given, and its saveCallResult writes the page's devices through the device
 * DAO. hasMore, refresh, fetchMore and getCollection hand off to that object.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.interfaces.NetworkBoundResourceForCollections;
import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.entities.FMDevice;
import com.ixvobex.messenger.sdk.repository.network.FMDeviceService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.NotImplementedError;

public final class GetNetworkDevicesResource implements NetworkBoundResourceForCollections<FMDevice> {

    /**
     * Created once in the constructor and shared by all the collection methods.
     */
    public FMNetworkResourceWithPaging<FMDevice> networkBoundResource;

    @NotNull
    public final AppExecutors appExecutors;

    @NotNull
    public final FMDeviceService fmDeviceService;

    @NotNull
    public final ChatServiceDatabase database;

    /**
     * Number of devices asked for in each page request; it cannot change after construction.
     */
    public final int perPage;

    public GetNetworkDevicesResource(@NotNull AppExecutors appExecutors,
                                     @NotNull FMDeviceService fmDeviceService,
                                     @NotNull ChatServiceDatabase database,
                                     int perPage) {
        this.appExecutors = appExecutors;
        this.fmDeviceService = fmDeviceService;
        this.database = database;
        this.perPage = perPage;

        // No database read is provided and the third argument is null, matching the domain
        // resource.
        this.networkBoundResource = new FMNetworkResourceWithPaging<FMDevice>(appExecutors, false, null) {
            @NotNull
            @Override
            public LiveData<ApiResponse<Collection<FMDevice>>> createCall(@Nullable String nextPage) {
                return GetNetworkDevicesResource.this.getFmDeviceService().getDevices(nextPage, GetNetworkDevicesResource.this.getPerPage());
            }

            @Override
            public void saveCallResult(@NotNull Collection<FMDevice> item) {
                // Logs the whole Collection through its string form before the write, so each
                // saved page leaves an info log entry.
                FMLog.INSTANCE.i("GetNetworkDevicesResource: " + item);
                // Only the page's data list is stored; the rest of the Collection wrapper is not
                // persisted.
                GetNetworkDevicesResource.this.getDatabase().fmDeviceDao().addDevicesWithRelations(item.getData());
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
        // Moves to the next page through the paging object, which supplies the next token to
        // createCall.
        this.networkBoundResource.fetchNextPage();
    }

    @Override
    public void cancel() {
        throw new NotImplementedError("An operation is not implemented: Not implemented");
    }

    @NotNull
    @Override
    public LiveData<FMResult<List<FMDevice>>> getCollection() {
        return this.networkBoundResource.asLiveData();
    }

    @NotNull
    public final AppExecutors getAppExecutors() {
        return this.appExecutors;
    }

    @NotNull
    public final FMDeviceService getFmDeviceService() {
        return this.fmDeviceService;
    }

    @NotNull
    public final ChatServiceDatabase getDatabase() {
        return this.database;
    }

    public final int getPerPage() {
        return this.perPage;
    }
}
