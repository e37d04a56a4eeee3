/*
 * Declares device operations: resources that page device lists from the network or from the
 * database, and LiveData results for logging out one device by id or every device.
 */
package com.ixvobex.messenger.sdk.repository;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.GetDatabaseDevicesResource;
import com.ixvobex.messenger.sdk.repository.resource.GetNetworkDevicesResource;

import org.jetbrains.annotations.NotNull;

public interface FMDeviceRepo {
    @NotNull
    GetNetworkDevicesResource getNetworkDevicesResource(int limit);

    @NotNull
    GetDatabaseDevicesResource getDatabaseDevicesResource(int limit);

    @NotNull
    LiveData<FMResult<Void>> logoutAllDevices();

    @NotNull
    LiveData<FMResult<Void>> logoutDevice(@NotNull String deviceID);
}
