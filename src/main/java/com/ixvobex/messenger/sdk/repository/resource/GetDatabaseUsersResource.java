/*
 * Pages through users stored in the local database, optionally limited to one domain. The
 * constructor builds a database paging helper whose hooks report the page size, load a page by
 * limit and offset, and give a total count. Loader and count choose between the all-users and
 * per-domain DAO queries with the same null-or-empty test on domainId, keeping the count
 * consistent with the paged rows. hasMore, fetchMore, refresh and getCollection forward to the
 * helper.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.interfaces.NetworkBoundResourceForCollections;
import com.ixvobex.messenger.sdk.repository.models.entities.FMUser;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GetDatabaseUsersResource implements NetworkBoundResourceForCollections<FMUser> {
    @NotNull
    public final AppExecutors appExecutors;
    @NotNull
    public final ChatServiceDatabase database;
    public final int perPage;
    /**
     * Null or empty selects every user. Any other value switches both the page and count queries
     * to that domain.
     */
    @Nullable
    public final String domainId;
    public FMDatabaseResourceWithPaging<FMUser> networkBoundResource;

    public GetDatabaseUsersResource(@NotNull AppExecutors appExecutors, @NotNull ChatServiceDatabase database, int perPage, @Nullable String domainId) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(database, "database");
        this.appExecutors = appExecutors;
        this.database = database;
        this.perPage = perPage;
        this.domainId = domainId;

        this.networkBoundResource = new FMDatabaseResourceWithPaging<FMUser>(this.getAppExecutors()) {
            @Override
            public int getResourcePerPage() {
                // The helper's page size, matching the limit passed to the DAO below.
                return GetDatabaseUsersResource.this.getPerPage();
            }

            @Override
            @NotNull
            public List<FMUser> loadFromDb(int page) {
                // Offset is page times perPage: page 1 with perPage 50 skips the first 50 users
                // and returns up to users 51 to 100.
                int offset = page * GetDatabaseUsersResource.this.getPerPage();
                // The domain test is repeated per call, and the chosen DAO result is copied into a
                // mutable list.
                return CollectionsKt.toMutableList(GetDatabaseUsersResource.this.getDomainId() == null || ((CharSequence) GetDatabaseUsersResource.this.getDomainId()).length() == 0 ? (Collection) GetDatabaseUsersResource.this.getDatabase().fmUserDao().getFMUsersByPage(GetDatabaseUsersResource.this.getPerPage(), offset) : (Collection) GetDatabaseUsersResource.this.getDatabase().fmUserDao().getFMDomainUsersByPage(GetDatabaseUsersResource.this.getPerPage(), offset, GetDatabaseUsersResource.this.getDomainId()));
            }

            @Override
            public int getTotalEntries() {
                // Must use the same condition as loadFromDb. Otherwise the total would describe a
                // different user set than the pages being loaded.
                return GetDatabaseUsersResource.this.getDomainId() == null || ((CharSequence) GetDatabaseUsersResource.this.getDomainId()).length() == 0 ? GetDatabaseUsersResource.this.getDatabase().fmUserDao().getTotalUsersCount() : GetDatabaseUsersResource.this.getDatabase().fmUserDao().getTotalDomainUsersCount(GetDatabaseUsersResource.this.getDomainId());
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
    public LiveData<FMResult<List<FMUser>>> getCollection() {
        // The check throws if the helper yields null; otherwise its LiveData is returned as the
        // typed collection.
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
