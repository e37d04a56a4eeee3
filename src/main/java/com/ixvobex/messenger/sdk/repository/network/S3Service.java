/*
 * Declares raw HTTP transfers to caller-supplied absolute URLs: an upload with a prepared
 * RequestBody, plus asynchronous and synchronous downloads.
 */
package com.ixvobex.messenger.sdk.repository.network;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import retrofit2.http.PUT;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.http.GET;

public interface S3Service {

    @PUT
    LiveData<ApiResponse<ResponseBody>> upload(@Url String url, @Body RequestBody item);

    @Streaming
    @GET
    LiveData<ApiResponse<ResponseBody>> getAttachmentBytes(@Url String url);


    /**
     * The Call variant lets a background thread execute the download directly instead of observing
     * LiveData.
     */
    @Streaming
    @GET
    Call<ResponseBody> getAttachmentBytesSync(@Url String url);
}
