package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.models.FMAccountHolder;
import com.ixvobex.messenger.sdk.repository.network.AuthenticationService;

import org.jetbrains.annotations.NotNull;

import unnamed.nb2;

/**
 * Username/password login. Both credentials are checked for null here and are held by
 * LoginNetworkResource until the request is built.
 */
public final class LoginResource {

    public FMNetworkResource<FMAccountHolder> networkBoundResource;

    public LoginResource(@NotNull AppExecutors appExecutors, @NotNull AuthenticationService sessionService,
                         @NotNull String username, @NotNull String password) {
        nb2.d(appExecutors, "appExecutors");
        nb2.d(sessionService, "sessionService");
        nb2.d(username, "username");
        nb2.d(password, "password");

        // appExecutors goes in twice: once as the base-class executor and once as the resource's
        // own field.
        networkBoundResource = new LoginNetworkResource(username, password, sessionService, appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<FMResult<FMAccountHolder>> getResult() {
        LiveData<FMResult<FMAccountHolder>> asLiveData = networkBoundResource.asLiveData();
        nb2.a(asLiveData, "networkBoundResource.asLiveData()");

        return asLiveData;
    }

}
