/*
 * Wraps one LogoutAllDevicesNetworkResource behind a small facade. Callers pass the executors and
 * the device service, then observe the outcome as LiveData of FMResult with an empty payload.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.network.FMDeviceService;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutAllDevicesResource {

    public FMNetworkResource<Void> networkBoundResource;

    public LogoutAllDevicesResource(@NotNull AppExecutors appExecutors, @NotNull FMDeviceService fmDeviceService) {
        // Null arguments fail here at construction, each exception naming its parameter.
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(fmDeviceService, "fmDeviceService");

        // The same executors instance is passed for both executor parameters.
        networkBoundResource = new LogoutAllDevicesNetworkResource(fmDeviceService, appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<FMResult<Void>> getResult() {
        // Throws when asLiveData returns null, so getResult never returns null.
        LiveData<FMResult<Void>> asLiveData = networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");

        return asLiveData;
    }

}
