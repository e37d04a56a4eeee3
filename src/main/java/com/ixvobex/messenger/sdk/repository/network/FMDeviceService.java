/*
 * Declares the Retrofit endpoints for listing the account's devices page by page and for signing
 * out one device or every device at once.
 */
package com.ixvobex.messenger.sdk.repository.network;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.entities.FMDevice;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.GET;

public interface FMDeviceService {

// ==============================================================================================
//  REST
// ==============================================================================================
    @GET("/v1/devices")
    @NotNull
    LiveData<ApiResponse<Collection<FMDevice>>>  getDevices(@Query(value = "next") @Nullable String next,
                                                            @Query(value = "per_page") int perPage);

    /**
     * Void means any response body is discarded, so only success or failure reaches the observer;
     * deviceId fills the {uuid} path segment.
     */
    @POST("/v1/devices/{uuid}/logout")
    @NotNull
    LiveData<ApiResponse<Void>> logoutDevice (@Path(value = "uuid") @NotNull String deviceId);

    @NotNull
    @POST("/v1/devices/logout/all")
    LiveData<ApiResponse<Void>> logoutAllDevices();
}
