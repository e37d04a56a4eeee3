/*
 * Wraps one RegistrationNetworkResource behind a small facade. Callers pass the executors, the
 * authentication service and the new credentials, then observe the registration outcome as
 * LiveData of FMResult carrying the account holder.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.models.FMAccountHolder;
import com.ixvobex.messenger.sdk.repository.network.AuthenticationService;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationResource {

    public FMNetworkResource<FMAccountHolder> networkBoundResource;

    public RegistrationResource(@NotNull AppExecutors appExecutors, @NotNull AuthenticationService sessionService,
                                @NotNull String username, @NotNull String password) {
        // A null argument fails here at construction, with the exception naming it, rather than
        // inside createCall when the request is built.
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(sessionService, "sessionService");
        Intrinsics.checkParameterIsNotNull(username, "username");
        Intrinsics.checkParameterIsNotNull(password, "password");

        // The same executors instance is passed for both executor parameters; the credentials are
        // held until createCall builds the request.
        networkBoundResource = new RegistrationNetworkResource(username, password, sessionService, appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<FMResult<FMAccountHolder>> getResult() {
        // Throws when asLiveData returns null, so getResult always returns a LiveData.
        LiveData<FMResult<FMAccountHolder>> asLiveData = networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");

        return asLiveData;
    }

}
