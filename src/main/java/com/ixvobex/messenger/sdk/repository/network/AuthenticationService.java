package com.ixvobex.messenger.sdk.repository.network;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.AuthPost;
import com.ixvobex.messenger.sdk.repository.models.AuthTokens;
import com.ixvobex.messenger.sdk.repository.models.FMAccountHolder;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import org.jetbrains.annotations.NotNull;

import unnamed.fx2;
import unnamed.uw2;
import unnamed.vv2;

/**
 * Account endpoints. register and login take AuthPost and return LiveData, while reAuthenticate
 * takes the stored AuthTokens and returns vv2.
 */
public interface AuthenticationService {

    @NotNull
    @fx2("/v1/accounts/register")
    LiveData<ApiResponse<FMAccountHolder>> register(@uw2 @NotNull AuthPost post);

    @NotNull
    @fx2("/v1/accounts/login")
    LiveData<ApiResponse<FMAccountHolder>> login(@uw2 @NotNull AuthPost post);

    @NotNull
    @fx2("/v1/accounts/reauthenticate")
    vv2<FMAccountHolder> reAuthenticate(@uw2 @NotNull AuthTokens tokens);
}
