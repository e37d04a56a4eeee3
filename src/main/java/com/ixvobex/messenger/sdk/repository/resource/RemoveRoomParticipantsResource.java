/*
 * Entry point for removing participants from a room. The constructor rejects null arguments and
 * builds a RemoveRoomParticipantsNetworkResource from them. getResult exposes that resource's
 * outcome as LiveData of FMResult.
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

/**
 * Holds one network resource per removal request; a new instance is needed for each room and
 * participant list.
 */
public final class RemoveRoomParticipantsResource {

    public FMNetworkResource<FMParticipantsHolder> networkBoundResource;

    public RemoveRoomParticipantsResource(@NotNull AppExecutors appExecutors,
                                          @NotNull FMRoomService roomService,
                                          @NotNull ChatServiceDatabase database,
                                          @NotNull String roomUuid,
                                          @NotNull List<FMParticipant> participantsToAdd) {
        // Kotlin's runtime checks fail fast on a null argument, naming the parameter, before any
        // resource is built.
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(roomService, "roomService");
        Intrinsics.checkParameterIsNotNull(database, "database");
        Intrinsics.checkParameterIsNotNull(roomUuid, "roomUuid");
        Intrinsics.checkParameterIsNotNull(participantsToAdd, "participantsToAdd");

        // The same appExecutors serves as both the resource's own executors and the base class
        // executors.
        this.networkBoundResource =
                new RemoveRoomParticipantsNetworkResource(database, roomUuid,
                        participantsToAdd, roomService, appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<FMResult<FMParticipantsHolder>> getResult() {
            LiveData<FMResult<FMParticipantsHolder>> liveData = this.networkBoundResource.asLiveData();
            // Throws if asLiveData returned null, so the @NotNull promise on the return value
            // holds for callers.
            Intrinsics.checkExpressionValueIsNotNull(
                liveData, "networkBoundResource.asLiveData()");
            return liveData;
    }
}
