/*
 * Builds a CreateRoomNetworkResource from its arguments and exposes that resource's
 * FMResult<FMRoomHolder> LiveData through getResult(). domainID is optional, and the isDistinct
 * flag is passed unchanged to the room service call.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMRoomHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject;
import com.ixvobex.messenger.sdk.repository.network.FMRoomService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CreateRoomResource {
    public FMNetworkResource<FMRoomHolder> networkBoundResource;

    public CreateRoomResource(@NotNull AppExecutors appExecutors, @NotNull FMRoomService roomService, @NotNull ChatServiceDatabase database, @Nullable String domainID, @NotNull FMRoomObject roomObject, boolean isDistinct) {
        // domainID is the one reference left unchecked, since null is allowed for it. Each other
        // null argument throws here.
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(roomService, "roomService");
        Intrinsics.checkParameterIsNotNull(database, "database");
        Intrinsics.checkParameterIsNotNull(roomObject, "roomObject");
        // The same AppExecutors fills both executor parameters of the network resource.
        this.networkBoundResource = new CreateRoomNetworkResource(database, roomObject, domainID,
                roomService, isDistinct, appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<FMResult<FMRoomHolder>> getResult() {
        LiveData<FMResult<FMRoomHolder>> asLiveData = this.networkBoundResource.asLiveData();
        // Throws instead of returning null when asLiveData() yields nothing.
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");
        return asLiveData;
    }
}
