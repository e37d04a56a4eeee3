package com.ixvobex.messenger.sdk.repository.network;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.FMPresignedHolder;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import org.jetbrains.annotations.NotNull;

import unnamed.fx2;
import unnamed.jx2;
import unnamed.kx2;

public interface FMAttachmentService {

// ==============================================================================================
//  REST
// ==============================================================================================
    @NotNull
    @fx2("/v1/attachments/presigned_put")
    LiveData<ApiResponse<Collection<FMPresignedHolder>>> getPresignedPut(@kx2(value = "domain_id") @NotNull String domainId, @kx2(value = "types") @NotNull String filename);

    @NotNull
    @fx2("/v1/attachments/{uuid}/presigned_get")
    LiveData<ApiResponse<Collection<FMPresignedHolder>>> getPresignedGet(@jx2(value = "uuid") @NotNull String index, @kx2(value = "domain_id") @NotNull String domain);

}
