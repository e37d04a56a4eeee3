/*
 * Wraps one LogoutDeviceNetworkResource behind a small facade. Callers pass the executors, the
 * device service, the database and the target device ID, then observe the outcome as LiveData of
 * FMResult with an empty payload.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.network.FMDeviceService;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutDeviceResource {

    public FMNetworkResource<Void> networkBoundResource;

    public LogoutDeviceResource(@NotNull AppExecutors appExecutors, @NotNull FMDeviceService fmDeviceService, @NotNull ChatServiceDatabase database,
                                @NotNull String deviceID) {
        // Each argument is checked for null here, with the exception naming it, because the ID and
        // database are used again later in saveCallResult.
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(fmDeviceService, "fmDeviceService");
        Intrinsics.checkParameterIsNotNull(database, "database");
        Intrinsics.checkParameterIsNotNull(deviceID, "deviceID");

        // The argument order differs from this constructor's: the device ID and database come
        // first, then the service, then the executors twice.
        networkBoundResource = new LogoutDeviceNetworkResource(deviceID, database, fmDeviceService, appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<FMResult<Void>> getResult() {
        // Throws when asLiveData returns null, so callers always receive a LiveData.
        LiveData<FMResult<Void>> asLiveData = networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");

        return asLiveData;
    }

}
