/*
 * Logs out one device by its ID through the device service, then deletes that device's row from
 * the local database. The same ID string is used for the network call, the log line and the
 * delete, so the local table drops exactly the device the server was asked to log out.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.network.FMDeviceService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogoutDeviceNetworkResource extends FMNetworkResource<Void> {

    private final String deviceID;
    private final ChatServiceDatabase db;
    private final FMDeviceService fmDeviceService;
    private final AppExecutors appExecutors;

    public LogoutDeviceNetworkResource(String deviceID, ChatServiceDatabase db, FMDeviceService fmDeviceService, AppExecutors appExecutors, @NotNull AppExecutors appExecutors2) {
        super(appExecutors2);
        this.deviceID = deviceID;
        this.db = db;
        this.fmDeviceService = fmDeviceService;
        this.appExecutors = appExecutors;
    }
    @NotNull
    @Override
    public LiveData<ApiResponse<Void>> createCall() {
        // Only the device ID is sent; the response body is Void, so saveCallResult gets no data
        // back.
        return fmDeviceService.logoutDevice(deviceID);
    }

    @Override
    public void saveCallResult(@Nullable Void item) {
        FMLog.INSTANCE.i("Successfully Logged Out Device: " + deviceID);

        // The local row is removed only in saveCallResult, after the network call, so the database
        // keeps the device until its result is handled.
        db.fmDeviceDao().deleteDevice(deviceID);
    }

}
