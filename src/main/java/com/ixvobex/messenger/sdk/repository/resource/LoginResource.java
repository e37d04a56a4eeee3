/*
 * Wraps one LoginNetworkResource behind a small facade. Callers pass the executors, the
 * authentication service and the credentials, then observe the login outcome as LiveData of
 * FMResult carrying the account holder.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.models.FMAccountHolder;
import com.ixvobex.messenger.sdk.repository.network.AuthenticationService;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResource {

    public FMNetworkResource<FMAccountHolder> networkBoundResource;

    public LoginResource(@NotNull AppExecutors appExecutors, @NotNull AuthenticationService sessionService,
                         @NotNull String username, @NotNull String password) {
        // These checks make a null argument fail at construction, each exception naming the
        // offending parameter, instead of failing later inside createCall.
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(sessionService, "sessionService");
        Intrinsics.checkParameterIsNotNull(username, "username");
        Intrinsics.checkParameterIsNotNull(password, "password");

        // The same executors instance is passed for both executor parameters. The credentials are
        // held by the network resource until createCall uses them.
        networkBoundResource = new LoginNetworkResource(username, password, sessionService, appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<FMResult<FMAccountHolder>> getResult() {
        // Throws if asLiveData returns null, so callers of getResult never receive null.
        LiveData<FMResult<FMAccountHolder>> asLiveData = networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");

        return asLiveData;
    }

}
