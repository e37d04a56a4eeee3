/*
 * Wraps a LeaveRoomNetworkResource for one room and exposes its outcome as LiveData. The
 * constructor checks the arguments and builds the network resource, and getResult returns what
 * that resource produces.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.network.FMRoomService;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LeaveRoomResource {
    public FMNetworkResource<Void> networkBoundResource;

    public LeaveRoomResource(@NotNull AppExecutors appExecutors, @NotNull FMRoomService fmRoomService, @NotNull ChatServiceDatabase database, @NotNull String roomId) {
        super();
        // Each Kotlin intrinsic check throws on a null argument, so a leave with no room ID fails
        // here.
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(fmRoomService, "fmRoomService");
        Intrinsics.checkParameterIsNotNull(database, "database");
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        // The same executors object is passed twice; the network resource hands the second to its
        // base class.
        this.networkBoundResource = new LeaveRoomNetworkResource(roomId, database, fmRoomService, appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<FMResult<Void>> getResult() {
        // A null LiveData from the base class makes this check throw rather than reach the caller.
        LiveData<FMResult<Void>> asLiveData = networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");
        return asLiveData;
    }

}
