/*
 * Requests presigned PUT entries for a domain and a list of attachment quality types. createCall
 * joins each type's value into one comma-terminated string and sends it with the domain ID to the
 * attachment service. saveCallResult only logs the returned collection, so nothing reaches the
 * database.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.constant.FMAttachmentQualityType;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.FMPresignedHolder;
import com.ixvobex.messenger.sdk.repository.network.FMAttachmentService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PresignedPutNetworkResource extends FMNetworkResourceForCollections<FMPresignedHolder> {
    public final FMAttachmentService attachmentService;
    public final String domainId;
    public final AppExecutors appExecutors;
    /**
     * Raw list, so each element is cast to FMAttachmentQualityType when read in createCall.
     */
    public final List types;

    public PresignedPutNetworkResource(List types, FMAttachmentService attachmentService, String domainId, AppExecutors appExecutors2, AppExecutors appExecutors3) {
        // The base class receives the third constructor argument; the first executors argument is
        // stored as a field.
        super(appExecutors3);
        this.types = types;
        this.attachmentService = attachmentService;
        this.domainId = domainId;
        this.appExecutors = appExecutors2;
    }

    @Override
    @NotNull
    public LiveData<ApiResponse<Collection<FMPresignedHolder>>> createCall() {
        // Comma-separated list of the requested quality values
        String qualities = new String();
        // An element of another type makes the cast throw ClassCastException while the request is
        // being built.
        for (Object type : this.types) {
            // Every value is followed by a comma, so values v1 and v2 give "v1,v2," and an empty
            // list gives an empty string.
            qualities = qualities + ((FMAttachmentQualityType) type).getValue() + ",";
        }
        // Here the domain ID comes before the joined qualities, the reverse of how the GET request
        // orders its IDs.
        return this.attachmentService.getPresignedPut(this.domainId, qualities);
    }

    @Override
    public void saveCallResult(@NotNull Collection<FMPresignedHolder> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        // The returned items are only logged; no state is saved.
        FMLog.INSTANCE.i("GetPresignedPutResource: saveCallResult: " + items);
    }
}
