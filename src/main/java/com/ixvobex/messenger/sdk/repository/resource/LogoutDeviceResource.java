package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.network.FMDeviceService;

import org.jetbrains.annotations.NotNull;

import unnamed.nb2;

/**
 * Logs out one device by ID, and its saveCallResult then removes that device from the local
 * database. deviceID and database are checked for null here.
 */
public final class LogoutDeviceResource {

    public FMNetworkResource<Void> networkBoundResource;

    public LogoutDeviceResource(@NotNull AppExecutors appExecutors, @NotNull FMDeviceService fmDeviceService, @NotNull ChatServiceDatabase database,
                                @NotNull String deviceID) {
        nb2.d(appExecutors, "appExecutors");
        nb2.d(fmDeviceService, "fmDeviceService");
        nb2.d(database, "database");
        nb2.d(deviceID, "deviceID");

        // The executor set is given both to the base class and as a field.
        networkBoundResource = new LogoutDeviceNetworkResource(deviceID, database, fmDeviceService, appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<FMResult<Void>> getResult() {
        LiveData<FMResult<Void>> asLiveData = networkBoundResource.asLiveData();
        nb2.a(asLiveData, "networkBoundResource.asLiveData()");

        return asLiveData;
    }

}
