/*
 * Wraps a network request that adds a list of participants to a room. The constructor checks its
 * arguments and builds an AddRoomParticipantsNetworkResource at once. getResult() exposes that
 * resource's LiveData of FMResult<FMParticipantsHolder> for callers to observe, and the class
 * holds nothing else.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMParticipantsHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant;
import com.ixvobex.messenger.sdk.repository.network.FMRoomService;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AddRoomParticipantsResource {
    public FMNetworkResource<FMParticipantsHolder> networkBoundResource;

    public AddRoomParticipantsResource(@NotNull final AppExecutors appExecutors, @NotNull final FMRoomService roomService, @NotNull final ChatServiceDatabase database, @NotNull final String roomUuid, @NotNull final List<FMParticipant> participantsToAdd) {
        // Each check throws if its argument is null, so a bad call fails here before any resource
        // is built.
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(roomService, "roomService");
        Intrinsics.checkParameterIsNotNull(database, "database");
        Intrinsics.checkParameterIsNotNull(roomUuid, "roomUuid");
        Intrinsics.checkParameterIsNotNull(participantsToAdd, "participantsToAdd");
        // The same AppExecutors is passed twice, filling both executor parameters of the network
        // resource.
        networkBoundResource = new AddRoomParticipantsNetworkResource(database, roomUuid,
                participantsToAdd, roomService, appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<FMResult<FMParticipantsHolder>> getResult() {
        LiveData<FMResult<FMParticipantsHolder>> asLiveData = this.networkBoundResource.asLiveData();
        // Throws if asLiveData() returned null, rather than handing a null to the caller.
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");
        return asLiveData;
    }
}
