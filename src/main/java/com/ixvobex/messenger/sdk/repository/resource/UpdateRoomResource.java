/*
 * Entry point for updating a room. The constructor rejects null arguments and builds an
 * UpdateRoomNetworkResource from them. getResult exposes that resource's outcome as LiveData of
 * FMResult.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMRoomHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject;
import com.ixvobex.messenger.sdk.repository.network.FMRoomService;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves one update of one room object.
 */
public final class UpdateRoomResource {

    public FMNetworkResource<FMRoomHolder> networkBoundResource;

    public UpdateRoomResource(@NotNull AppExecutors appExecutors,
                              @NotNull FMRoomService roomService,
                              @NotNull ChatServiceDatabase database,
                              @NotNull FMRoomObject roomObject) {

        // Kotlin's runtime checks fail fast on a null argument, naming the parameter, before any
        // resource is built.
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(roomService, "roomService");
        Intrinsics.checkParameterIsNotNull(database, "database");
        Intrinsics.checkParameterIsNotNull(roomObject, "roomObject");

        // The same appExecutors serves as both the resource's own executors and the base class
        // executors.
        this.networkBoundResource =
                new UpdateRoomNetworkResource(database, roomObject, roomService,
                        appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<FMResult<FMRoomHolder>> getResult() {
            LiveData<FMResult<FMRoomHolder>> liveData = this.networkBoundResource.asLiveData();
            // Throws if asLiveData returned null, so the @NotNull promise on the return value
            // holds for callers.
            Intrinsics.checkExpressionValueIsNotNull(
                liveData, "networkBoundResource.asLiveData()");
            return liveData;
    }
}
