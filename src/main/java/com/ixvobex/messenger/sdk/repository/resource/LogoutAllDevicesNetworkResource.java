/*
 * Asks the device service to log out every device for the account, sending no request body, and
 * logs a line when the result reaches saveCallResult. The second executors argument goes to
 * FMNetworkResource, which runs the flow.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.network.FMDeviceService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.NotImplementedError;

public final class LogoutAllDevicesNetworkResource extends FMNetworkResource<Void> {

    private final FMDeviceService fmDeviceService;
    private final AppExecutors appExecutors;

    public LogoutAllDevicesNetworkResource(FMDeviceService fmDeviceService, AppExecutors appExecutors, @NotNull AppExecutors appExecutors2) {
        super(appExecutors2);
        this.fmDeviceService = fmDeviceService;
        this.appExecutors = appExecutors;
    }
    @NotNull
    @Override
    public LiveData<ApiResponse<Void>> createCall() {
        // The request takes no arguments, so which account's devices are logged out is decided by
        // the service and not by anything set here.
        return fmDeviceService.logoutAllDevices();
    }

    @Override
    public void saveCallResult(@Nullable Void item) {
        // The log line is written before anything else in this method runs.
        FMLog.INSTANCE.i("Successfully Logged Out All Devices");

        // Not implemented yet: always fails after logging
        throw new NotImplementedError("An operation is not implemented: " + "Add logic to delete other devices");
    }

}
