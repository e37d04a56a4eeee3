/*
 * Adapts a single presigned-PUT request for a domain and a list of attachment quality types to the
 * collection interface used by paged resources. The constructor builds a
 * PresignedPutNetworkResource from the types and domain, getCollection exposes its LiveData and
 * refresh repeats the request. With one request and no paging, hasMore reports no further pages.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.constant.FMAttachmentQualityType;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.interfaces.NetworkBoundResourceForCollections;
import com.ixvobex.messenger.sdk.repository.models.FMPresignedHolder;
import com.ixvobex.messenger.sdk.repository.network.FMAttachmentService;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public final class GetPresignedPutResource implements NetworkBoundResourceForCollections<FMPresignedHolder> {
    public FMNetworkResourceForCollections<FMPresignedHolder> networkBoundResource;

    public GetPresignedPutResource(@NotNull AppExecutors appExecutors, @NotNull FMAttachmentService attachmentService, @NotNull ChatServiceDatabase database, @NotNull String domainId, @NotNull List<? extends FMAttachmentQualityType> types) {
        super();
        // Each Kotlin intrinsic check throws if its argument is null, so a null list of types is
        // rejected here before any request exists.
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(attachmentService, "attachmentService");
        Intrinsics.checkParameterIsNotNull(database, "database");
        Intrinsics.checkParameterIsNotNull(domainId, "domainId");
        Intrinsics.checkParameterIsNotNull(types, "types");
        // Argument order differs from the GET variant: the types list comes first, then the
        // service, the domain and the executors twice, the second copy going to the base class.
        this.networkBoundResource = new PresignedPutNetworkResource(types, attachmentService, domainId, appExecutors, appExecutors);
    }

    @Override
    @NotNull
    public LiveData<FMResult<List<FMPresignedHolder>>> getCollection() {
        // A null LiveData from the base class makes the intrinsic check throw instead of returning
        // it.
        LiveData<FMResult<List<FMPresignedHolder>>> asLiveData = networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");
        return asLiveData;
    }

    @Override
    public boolean hasMore() {
        // One request yields the whole result, so paging always reports nothing more.
        return false;
    }

    @Override
    public boolean hasOlder() {
        throw new NotImplementedError("An operation is not implemented: Not implemented");
    }

    @Override
    public void refresh() {
        // Sends the same request again with the types and domain fixed at construction.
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
