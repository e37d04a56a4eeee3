/*
 * Serves stored devices from the local database one page at a time, using offset-based queries.
 * The constructor builds a database paging helper whose hooks supply the page size, load one page
 * by limit and offset, and report the total device count. The public paging methods and
 * getCollection forward to that helper.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.interfaces.NetworkBoundResourceForCollections;
import com.ixvobex.messenger.sdk.repository.models.entities.FMDevice;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GetDatabaseDevicesResource implements NetworkBoundResourceForCollections<FMDevice> {
    @NotNull
    public final AppExecutors appExecutors;
    @NotNull
    public final ChatServiceDatabase database;
    public final int perPage;
    /**
     * Paging helper that owns the page state. hasMore, fetchMore, refresh and getCollection all
     * delegate to it.
     */
    public FMDatabaseResourceWithPaging<FMDevice> networkBoundResource;

    public GetDatabaseDevicesResource(@NotNull AppExecutors appExecutors, @NotNull ChatServiceDatabase database, int perPage) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(database, "database");
        this.appExecutors = appExecutors;
        this.database = database;
        this.perPage = perPage;

        this.networkBoundResource = new FMDatabaseResourceWithPaging<FMDevice>(this.getAppExecutors()) {
            @Override
            public int getResourcePerPage() {
                // The helper gets its page size from here, so it matches the limit used in
                // loadFromDb.
                return GetDatabaseDevicesResource.this.getPerPage();
            }

            @Override
            @NotNull
            public List<FMDevice> loadFromDb(int page) {
                // Pages are zero-based in this math. For example, page 0 with perPage 20 gives
                // offset 0, and page 2 gives offset 40, so the query returns rows 41 to 60.
                int offset = page * GetDatabaseDevicesResource.this.getPerPage();
                // The DAO result is copied into a new mutable list before it is returned.
                return CollectionsKt.toMutableList((Collection) GetDatabaseDevicesResource.this.getDatabase().fmDeviceDao().getFMDevicesByPage(GetDatabaseDevicesResource.this.getPerPage(), offset));
            }

            @Override
            public int getTotalEntries() {
                // The count is queried again on each call, so it includes devices stored after
                // earlier pages were loaded.
                return GetDatabaseDevicesResource.this.getDatabase().fmDeviceDao().getTotalDevicesCount();
            }
        };
    }

    @Override
    public boolean hasOlder() {
        throw new NotImplementedError("An operation is not implemented: " + "Not implemented");
    }

    @Override
    public boolean hasMore() {
        return this.networkBoundResource.hasMore();
    }

    @Override
    public void fetchMore() {
        this.networkBoundResource.fetchNextPage();
    }

    @Override
    public void refresh() {
        this.networkBoundResource.refresh();
    }

    @Override
    public void cancel() {
        throw new NotImplementedError("An operation is not implemented: " + "Not implemented");
    }

    @Override
    @NotNull
    public LiveData<FMResult<List<FMDevice>>> getCollection() {
        // The check throws if the helper hands back null, so callers always receive a LiveData.
        LiveData data = this.networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(data, "networkBoundResource.asLiveData()");
        return data;
    }

    @NotNull
    public final AppExecutors getAppExecutors() {
        return this.appExecutors;
    }

    @NotNull
    public final ChatServiceDatabase getDatabase() {
        return this.database;
    }

    public final int getPerPage() {
        return this.perPage;
    }
}
