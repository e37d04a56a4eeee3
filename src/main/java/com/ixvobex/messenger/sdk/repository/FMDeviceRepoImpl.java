/*
 * Implements FMDeviceRepo by building a new resource object for each call from the shared
 * executors, device service and database. The list methods return the resource itself for the
 * caller to drive. The logout methods return only the resource's result LiveData.
 */
package com.ixvobex.messenger.sdk.repository;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.network.FMDeviceService;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.GetDatabaseDevicesResource;
import com.ixvobex.messenger.sdk.repository.resource.GetNetworkDevicesResource;
import com.ixvobex.messenger.sdk.repository.resource.LogoutAllDevicesResource;
import com.ixvobex.messenger.sdk.repository.resource.LogoutDeviceResource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FMDeviceRepoImpl
        implements FMDeviceRepo {
    @NotNull
    public final AppExecutors appExecutors;

    @NotNull
    public final AppExecutors getAppExecutors() {
        return this.appExecutors;
    }

    @NotNull
    public final FMDeviceService fmDeviceService;

    @NotNull
    public final FMDeviceService getFmDeviceService() {
        return this.fmDeviceService;
    }

    @NotNull
    public final ChatServiceDatabase database;

    @NotNull
    public final ChatServiceDatabase getDatabase() {
        return this.database;
    }

    @Override
    @NotNull
    public GetNetworkDevicesResource getNetworkDevicesResource(int limit) {
        // The network listing resource also receives the database, while
        // getDatabaseDevicesResource gets no device service at all.
        return new GetNetworkDevicesResource(this.appExecutors, this.fmDeviceService, this.database, limit);
    }

    @Override
    @NotNull
    public GetDatabaseDevicesResource getDatabaseDevicesResource(int limit) {
        // Built only from executors and database, so this resource gets no device service from
        // this repo.
        return new GetDatabaseDevicesResource(this.appExecutors, this.database, limit);
    }

    @Override
    @NotNull
    public LiveData<FMResult<Void>> logoutDevice(@NotNull String deviceID) {
        Intrinsics.checkParameterIsNotNull(deviceID, "deviceID");
        // Only single-device logout receives the database; the id is checked for null before the
        // resource is built.
        return new LogoutDeviceResource(this.appExecutors, this.fmDeviceService, this.database, deviceID).getResult();
    }

    @Override
    @NotNull
    public LiveData<FMResult<Void>> logoutAllDevices() {
        // Built without the database, so this resource gets only the executors and the device
        // service.
        return (new LogoutAllDevicesResource(this.appExecutors, this.fmDeviceService)).getResult();
    }

    /**
     * Each dependency is checked with Kotlin's parameter check, which throws on null before any
     * field is set.
     */
    public FMDeviceRepoImpl(@NotNull AppExecutors appExecutors, @NotNull FMDeviceService fmDeviceService, @NotNull ChatServiceDatabase database) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(fmDeviceService, "fmDeviceService");
        Intrinsics.checkParameterIsNotNull(database, "database");
        this.appExecutors = appExecutors;
        this.fmDeviceService = fmDeviceService;
        this.database = database;
    }
}
