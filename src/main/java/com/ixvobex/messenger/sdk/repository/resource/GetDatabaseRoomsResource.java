/*
 * Pages through rooms stored in the local database, optionally restricted to one domain. The
 * constructor builds a database paging helper whose hooks give the page size, load one page by
 * limit and offset, and return a total count. Both the loader and the count pick between the
 * all-rooms and per-domain queries using the same null-or-empty test on domainId, so the count
 * describes the same set of rows being paged. The paging methods and getCollection forward to that
 * helper.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.interfaces.NetworkBoundResourceForCollections;
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GetDatabaseRoomsResource implements NetworkBoundResourceForCollections<FMRoomObject> {
    @NotNull
    public final AppExecutors appExecutors;
    @NotNull
    public final ChatServiceDatabase database;
    public final int perPage;
    /**
     * Null or empty means every room is listed. Any other value selects the per-domain queries.
     */
    @Nullable
    public final String domainId;
    public FMDatabaseResourceWithPaging<FMRoomObject> networkBoundResource;

    public GetDatabaseRoomsResource(@NotNull AppExecutors appExecutors, @NotNull ChatServiceDatabase database, int perPage, @Nullable String domainId) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(database, "database");
        this.appExecutors = appExecutors;
        this.database = database;
        this.perPage = perPage;
        this.domainId = domainId;

        this.networkBoundResource = new FMDatabaseResourceWithPaging<FMRoomObject>(this.getAppExecutors()) {
            @Override
            public int getResourcePerPage() {
                // Page size reported to the helper; it is also the limit used by both queries in
                // loadFromDb.
                return GetDatabaseRoomsResource.this.getPerPage();
            }

            @Override
            @NotNull
            public List<FMRoomObject> loadFromDb(int page) {
                // Zero-based pages: page 3 with perPage 10 gives offset 30, so rows 31 to 40 are
                // returned.
                int offset = page * GetDatabaseRoomsResource.this.getPerPage();
                // A null or empty domainId takes the unfiltered query; otherwise the domain query
                // receives the same limit and offset plus the domain id. Either result is copied
                // into a mutable list.
                return CollectionsKt.toMutableList(GetDatabaseRoomsResource.this.getDomainId() == null || ((CharSequence) GetDatabaseRoomsResource.this.getDomainId()).length() == 0 ? (Collection) GetDatabaseRoomsResource.this.getDatabase().fmRoomDao().getFMRoomsByPage(GetDatabaseRoomsResource.this.getPerPage(), offset) : (Collection) GetDatabaseRoomsResource.this.getDatabase().fmRoomDao().getFMDomainRoomsByPage(GetDatabaseRoomsResource.this.getPerPage(), offset, GetDatabaseRoomsResource.this.getDomainId()));
            }

            @Override
            public int getTotalEntries() {
                // Uses the same condition as loadFromDb. If only one of the two changed, the total
                // would count a different set of rooms than the pages return.
                return GetDatabaseRoomsResource.this.getDomainId() == null || ((CharSequence) GetDatabaseRoomsResource.this.getDomainId()).length() == 0 ? GetDatabaseRoomsResource.this.getDatabase().fmRoomDao().getTotalRoomsCount() : GetDatabaseRoomsResource.this.getDatabase().fmRoomDao().getTotalDomainRoomsCount(GetDatabaseRoomsResource.this.getDomainId());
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
    public LiveData<FMResult<List<FMRoomObject>>> getCollection() {
        // The check throws if the helper returns null, so the typed LiveData handed out is never
        // null.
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

    @Nullable
    public final String getDomainId() {
        return this.domainId;
    }
}
