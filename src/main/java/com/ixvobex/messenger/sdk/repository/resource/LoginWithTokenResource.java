/*
 * Wraps one LoginWithTokenNetworkResource behind a small facade. Callers pass the executors, the
 * authentication service and a token, then observe the login outcome as LiveData of FMResult
 * carrying the account holder.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.models.FMAccountHolder;
import com.ixvobex.messenger.sdk.repository.network.AuthenticationService;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LoginWithTokenResource {

    public FMNetworkResource<FMAccountHolder> networkBoundResource;

    public LoginWithTokenResource(@NotNull AppExecutors appExecutors, @NotNull AuthenticationService sessionService,
                                  @NotNull String authToken) {
        // Null arguments fail here at construction, each exception naming its parameter, instead
        // of failing later when the request is built.
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(sessionService, "sessionService");
        Intrinsics.checkParameterIsNotNull(authToken, "authToken");

        // The same executors instance fills both executor parameters of the network resource.
        networkBoundResource = new LoginWithTokenNetworkResource(authToken, sessionService, appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<FMResult<FMAccountHolder>> getResult() {
        // Throws when asLiveData returns null, so getResult always hands back a non-null LiveData.
        LiveData<FMResult<FMAccountHolder>> asLiveData = networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");

        return asLiveData;
    }

}
