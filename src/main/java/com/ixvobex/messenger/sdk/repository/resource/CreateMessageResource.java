/*
 * Builds a CreateMessageNetworkResource that sends one FMMessage to the room named by roomID.
 * getResult() exposes that resource's FMResult<FMMessageHolder> LiveData, and the class holds
 * nothing but that resource.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMMessageHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.network.FMMessageService;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class CreateMessageResource {
    public FMNetworkResource<FMMessageHolder> networkBoundResource;

    public CreateMessageResource(@NotNull final AppExecutors appExecutors, @NotNull final FMMessageService messageService, @NotNull final ChatServiceDatabase database, @NotNull final String roomID, @NotNull final FMMessage message) {
        // Throws on any null argument, before the network resource is created.
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(messageService, "messageService");
        Intrinsics.checkParameterIsNotNull(database, "database");
        Intrinsics.checkParameterIsNotNull(roomID, "roomID");
        Intrinsics.checkParameterIsNotNull(message, "message");
        // One AppExecutors fills both executor slots: the one stored as $appExecutors and the one
        // handed to the superclass.
        networkBoundResource = new CreateMessageNetworkResource(database, message, messageService,
                roomID, appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<FMResult<FMMessageHolder>> getResult() {
        LiveData<FMResult<FMMessageHolder>> asLiveData = this.networkBoundResource.asLiveData();
        // Throws if asLiveData() yields null instead of passing a null result on to the caller.
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");
        return asLiveData;
    }
}
