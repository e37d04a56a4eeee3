/*
 * Declares the Retrofit endpoints for listing domains page by page and for logging the account out
 * with a LogoutPost body.
 */
package com.ixvobex.messenger.sdk.repository.network;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.LogoutPost;
import com.ixvobex.messenger.sdk.repository.models.entities.FMDomain;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Body;
import retrofit2.http.GET;

public interface FMDomainService {

// ==============================================================================================
//  REST
// ==============================================================================================
    @NotNull
    @GET("/v1/domains")
    LiveData<ApiResponse<Collection<FMDomain>>> getDomains(@Query(value = "next") @Nullable String next,
                                                           @Query(value = "per_page") int perPage);

    /**
     * The reply is typed Void, so observers learn only whether the request succeeded, not any
     * returned data.
     */
    @NotNull
    @POST("/v1/accounts/logout")
    LiveData<ApiResponse<Void>> logout(@Body @NotNull LogoutPost logoutPost);

}
