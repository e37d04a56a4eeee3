package com.ixvobex.messenger.sdk.repository.network;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.entities.FMDevice;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.fx2;
import unnamed.jx2;
import unnamed.kx2;
import unnamed.yw2;

public interface FMDeviceService {

// ==============================================================================================
//  REST
// ==============================================================================================
    @yw2("/v1/devices")
    @NotNull
    LiveData<ApiResponse<Collection<FMDevice>>>  getDevices(@kx2(value = "next") @Nullable String next,
                                                            @kx2(value = "per_page") int perPage);

    /**
     * deviceId fills {uuid} and logs out one device. logoutAllDevices below takes no argument.
     */
    @fx2("/v1/devices/{uuid}/logout")
    @NotNull
    LiveData<ApiResponse<Void>> logoutDevice (@jx2(value = "uuid") @NotNull String deviceId);

    @NotNull
    @fx2("/v1/devices/logout/all")
    LiveData<ApiResponse<Void>> logoutAllDevices();
}
