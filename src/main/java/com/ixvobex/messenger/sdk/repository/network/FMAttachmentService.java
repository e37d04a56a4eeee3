/*
 * Declares the Retrofit endpoints that ask the server for presigned upload and download entries,
 * each returned as a Collection of FMPresignedHolder wrapped in LiveData.
 */
package com.ixvobex.messenger.sdk.repository.network;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.FMPresignedHolder;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FMAttachmentService {

// ==============================================================================================
//  REST
// ==============================================================================================
    @NotNull
    @POST("/v1/attachments/presigned_put")
    LiveData<ApiResponse<Collection<FMPresignedHolder>>> getPresignedPut(@Query(value = "domain_id") @NotNull String domainId, @Query(value = "types") @NotNull String filename);

    /**
     * The index argument fills the {uuid} path segment, which Retrofit URL-encodes by default, and
     * domain goes out as domain_id.
     */
    @NotNull
    @POST("/v1/attachments/{uuid}/presigned_get")
    LiveData<ApiResponse<Collection<FMPresignedHolder>>> getPresignedGet(@Path(value = "uuid") @NotNull String index, @Query(value = "domain_id") @NotNull String domain);

}
