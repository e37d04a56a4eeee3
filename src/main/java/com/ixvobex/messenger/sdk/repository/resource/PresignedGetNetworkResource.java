/*
 * Requests a presigned GET entry for one attachment in one domain and returns the service's
 * collection response as is. createCall sends the attachment and domain IDs given at construction,
 * and saveCallResult only logs the received collection.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.FMPresignedHolder;
import com.ixvobex.messenger.sdk.repository.network.FMAttachmentService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PresignedGetNetworkResource extends FMNetworkResourceForCollections<FMPresignedHolder> {
    public final FMAttachmentService attachmentService;
    public final String attachmentId;
    public final String domainId;
    public final AppExecutors appExecutors;

    public PresignedGetNetworkResource(FMAttachmentService attachmentService, String attachmentId, String domainId, AppExecutors appExecutors, AppExecutors appExecutors2) {
        // The base class gets the second executors argument; the first is stored as a field.
        super(appExecutors2);
        this.attachmentService = attachmentService;
        this.attachmentId = attachmentId;
        this.domainId = domainId;
        this.appExecutors = appExecutors;
    }

    @Override
    @NotNull
    public LiveData<ApiResponse<Collection<FMPresignedHolder>>> createCall() {
        // Argument order here is attachment ID then domain ID, both fixed at construction.
        return this.attachmentService.getPresignedGet(this.attachmentId, this.domainId);
    }

    @Override
    public void saveCallResult(@NotNull Collection<FMPresignedHolder> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        // Nothing is persisted; the items are only written to the log, so callers get the result
        // only from the LiveData.
        FMLog.INSTANCE.i("GetPresignedGetResource: saveCallResult: " + items);
    }
}
