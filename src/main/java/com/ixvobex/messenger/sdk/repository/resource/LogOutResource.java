/*
 * Wraps one LogOutNetworkResource behind a small facade, so callers only pass the executors and
 * the domain service and then observe the logout outcome as LiveData of FMResult.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.network.FMDomainService;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LogOutResource {

    public FMNetworkResource<Void> networkBoundResource;

    public LogOutResource(@NotNull AppExecutors appExecutors, @NotNull FMDomainService domainsService) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(domainsService, "domainsService");

        // The same executors instance fills both executor parameters: one is kept in a field and
        // one goes to the FMNetworkResource superclass.
        networkBoundResource = new LogOutNetworkResource(domainsService, appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<FMResult<Void>> getResult() {
        // getResult reads the public field on every call, so it delegates to whatever resource the
        // field holds at that time.
        LiveData<FMResult<Void>> asLiveData = networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");

        return asLiveData;
    }

}
