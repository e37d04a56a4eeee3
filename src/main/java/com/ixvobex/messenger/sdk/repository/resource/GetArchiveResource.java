/*
 * Pages through the server's event archive and exposes the pages as LiveData by wrapping a network
 * paging helper built in the constructor. For each page request the helper calls createCall, which
 * builds the request from stored preferences: the last event id as the offset, the configured page
 * size, the page token and a list of event ids to exclude. saveCallResult only logs each page.
 * hasMore, fetchMore, refresh and getCollection all forward to that helper.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.events.FMEventHandler;
import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.interfaces.NetworkBoundResourceForCollections;
import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.FMArchivePost;
import com.ixvobex.messenger.sdk.repository.models.entities.FMEvent;
import com.ixvobex.messenger.sdk.repository.network.FMArchiveService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public final class GetArchiveResource implements NetworkBoundResourceForCollections<FMEvent> {
    @NotNull
    public final AppExecutors appExecutors;
    @NotNull
    public final FMArchiveService fmArchiveService;
    @NotNull
    public final ChatServiceDatabase database;
    @NotNull
    public final FMEventHandler fmEventHandler;
    public final int perPage;
    /**
     * Paging helper that holds the page token and the results; every paging call on this class
     * forwards to it, so replacing this public field redirects them all.
     */
    public FMNetworkResourceWithPaging<FMEvent> networkBoundResource;

    public GetArchiveResource(@NotNull AppExecutors appExecutors, @NotNull FMArchiveService fmArchiveService, @NotNull ChatServiceDatabase database, @NotNull FMEventHandler fmEventHandler, int perPage) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(fmArchiveService, "fmArchiveService");
        Intrinsics.checkParameterIsNotNull(database, "database");
        Intrinsics.checkParameterIsNotNull(fmEventHandler, "fmEventHandler");
        this.appExecutors = appExecutors;
        this.fmArchiveService = fmArchiveService;
        this.database = database;
        this.fmEventHandler = fmEventHandler;
        this.perPage = perPage;

        // Fields are assigned above, so getAppExecutors() returns the injected executors here.
        // createCall and saveCallResult read the outer fields when they run, not now.
        this.networkBoundResource = new FMNetworkResourceWithPaging<FMEvent>(this.getAppExecutors(), false, null) {
            @Override
            @NotNull
            public LiveData<ApiResponse<Collection<FMEvent>>> createCall(@Nullable String nextPageToken) {
                FMArchivePost body = new FMArchivePost();
                // Read on every call, so each page request uses the last event id stored at that
                // moment rather than the one stored when this resource was built.
                String offset = CorePreferences.INSTANCE.getLastEventId();

                // Events already delivered by push are excluded from the archive request
                List<String> receivedPushEventIds = CorePreferences.INSTANCE.getReceivedPushEventIds();
                // A missing list becomes an empty one, so the request body never carries a null
                // exclusion list.
                body.setExclude(receivedPushEventIds == null ? CollectionsKt.emptyList() : receivedPushEventIds);
                // nextPageToken is passed through as given, including null, along with the page
                // size and the fixed ">inserted_at" sort argument.
                return GetArchiveResource.this.getFmArchiveService().getEventArchive(offset, GetArchiveResource.this.getPerPage(), nextPageToken, ">inserted_at", body);
            }

            @Override
            public void saveCallResult(@NotNull Collection<FMEvent> items) {
                Intrinsics.checkParameterIsNotNull(items, "items");
                FMLog.INSTANCE.i("GetArchiveResource result: " + items.toString());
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
    public LiveData<FMResult<List<FMEvent>>> getCollection() {
        // The helper's raw LiveData is returned as the typed collection. The check throws if the
        // helper returns null, instead of handing null to observers.
        LiveData data = this.networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(data, "networkBoundResource.asLiveData()");
        return data;
    }

    @NotNull
    public final AppExecutors getAppExecutors() {
        return this.appExecutors;
    }

    @NotNull
    public final FMArchiveService getFmArchiveService() {
        return this.fmArchiveService;
    }

    @NotNull
    public final ChatServiceDatabase getDatabase() {
        return this.database;
    }

    @NotNull
    public final FMEventHandler getFmEventHandler() {
        return this.fmEventHandler;
    }

    public final int getPerPage() {
        return this.perPage;
    }
}
