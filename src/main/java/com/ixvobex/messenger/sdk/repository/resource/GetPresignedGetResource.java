/*
 * Adapts a single presigned-GET request for one attachment to the collection interface used by
 * paged resources. The constructor builds a PresignedGetNetworkResource for the given attachment
 * and domain, getCollection exposes its LiveData and refresh repeats the request. Because it is
 * one request rather than a paged list, hasMore reports no further pages.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.interfaces.NetworkBoundResourceForCollections;
import com.ixvobex.messenger.sdk.repository.models.FMPresignedHolder;
import com.ixvobex.messenger.sdk.repository.network.FMAttachmentService;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public final class GetPresignedGetResource implements NetworkBoundResourceForCollections<FMPresignedHolder> {
    public FMNetworkResourceForCollections<FMPresignedHolder> networkBoundResource;

    public GetPresignedGetResource(@NotNull AppExecutors appExecutors, @NotNull FMAttachmentService attachmentService, @NotNull ChatServiceDatabase database, @NotNull String domainId, @NotNull String attachmentId) {
        super();
        // These Kotlin intrinsic checks throw at construction if any argument is null, before the
        // network resource is built.
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(attachmentService, "attachmentService");
        Intrinsics.checkParameterIsNotNull(database, "database");
        Intrinsics.checkParameterIsNotNull(domainId, "domainId");
        Intrinsics.checkParameterIsNotNull(attachmentId, "attachmentId");
        // The same executors object fills both executor parameters; the second goes to the base
        // class constructor and the first is kept as a field.
        this.networkBoundResource = new PresignedGetNetworkResource(attachmentService, attachmentId, domainId, appExecutors, appExecutors);
    }

    @Override
    @NotNull
    public LiveData<FMResult<List<FMPresignedHolder>>> getCollection() {
        // The intrinsic check throws on a null LiveData, so callers always get an object to
        // observe.
        LiveData<FMResult<List<FMPresignedHolder>>> asLiveData = networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");
        return asLiveData;
    }

    @Override
    public boolean hasMore() {
        // A single presigned request has no further pages, so callers never try to page beyond it.
        return false;
    }

    @Override
    public boolean hasOlder() {
        throw new NotImplementedError("An operation is not implemented: Not implemented");
    }

    @Override
    public void refresh() {
        // Repeats the one network call through the wrapped resource.
        networkBoundResource.refresh();
    }

    @Override
    public void cancel() {
        throw new NotImplementedError("An operation is not implemented: Not implemented");
    }

    @Override
    public void fetchMore() {
        throw new NotImplementedError("An operation is not implemented: Not implemented");
    }

}
