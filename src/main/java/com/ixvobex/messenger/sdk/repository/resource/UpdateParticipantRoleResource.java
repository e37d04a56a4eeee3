/*
 * Entry point for changing a participant's role. The constructor rejects null arguments and builds
 * an UpdateParticipantRoleNetworkResource from them. getResult exposes that resource's outcome as
 * LiveData of FMResult.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.constant.FMParticipantRole;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMParticipantHolder;
import com.ixvobex.messenger.sdk.repository.network.FMRoomService;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves one role change for one participant uuid.
 */
public final class UpdateParticipantRoleResource {

    public FMNetworkResource<FMParticipantHolder> networkBoundResource;

    public UpdateParticipantRoleResource(@NotNull AppExecutors appExecutors,
                                         @NotNull FMRoomService roomService,
                                         @NotNull ChatServiceDatabase database,
                                         @NotNull FMParticipantRole newRole,
                                         @NotNull String participantUuid) {
        // Kotlin's runtime checks fail fast on a null argument, naming the parameter; a null
        // newRole would otherwise only fail later, when createCall calls getValue().
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(roomService, "roomService");
        Intrinsics.checkParameterIsNotNull(database, "database");
        Intrinsics.checkParameterIsNotNull(newRole, "newRole");
        Intrinsics.checkParameterIsNotNull(participantUuid, "participantUuid");

        // The same appExecutors serves as both the resource's own executors and the base class
        // executors.
        this.networkBoundResource =
                new UpdateParticipantRoleNetworkResource(database, newRole, roomService,
                        participantUuid, appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<FMResult<FMParticipantHolder>> getResult() {
            LiveData<FMResult<FMParticipantHolder>> liveData = this.networkBoundResource.asLiveData();
            // Throws if asLiveData returned null, so the @NotNull promise on the return value
            // holds for callers.
            Intrinsics.checkExpressionValueIsNotNull(
                liveData, "networkBoundResource.asLiveData()");
            return liveData;

    }
}
