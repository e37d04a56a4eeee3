/*
 * Declares the Retrofit endpoints for account registration, login and token renewal. The two
 * LiveData methods only work on a Retrofit instance that has a LiveData call adapter registered.
 */
package com.ixvobex.messenger.sdk.repository.network;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.AuthPost;
import com.ixvobex.messenger.sdk.repository.models.AuthTokens;
import com.ixvobex.messenger.sdk.repository.models.FMAccountHolder;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.Call;

public interface AuthenticationService {

    @NotNull
    @POST("/v1/accounts/register")
    LiveData<ApiResponse<FMAccountHolder>> register(@Body @NotNull AuthPost post);

    @NotNull
    @POST("/v1/accounts/login")
    LiveData<ApiResponse<FMAccountHolder>> login(@Body @NotNull AuthPost post);

    /**
     * Returns a plain Call instead of LiveData, so the caller must execute or enqueue it, and can
     * run it synchronously on a worker thread.
     */
    @NotNull
    @POST("/v1/accounts/reauthenticate")
    Call<FMAccountHolder> reAuthenticate(@Body @NotNull AuthTokens tokens);
}
