/*
 * Adds participants to one room on the server and mirrors the result locally. Building the object
 * starts the request through the base FMNetworkResource. createCall posts the stored list for
 * $roomUuid through FMRoomService. On a successful answer, saveCallResult runs on the disk
 * executor with the returned holder, and the list written locally is the one the server sent back.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMParticipantsHolder;
import com.ixvobex.messenger.sdk.repository.models.FMParticipantsPostHolder;
import com.ixvobex.messenger.sdk.repository.network.FMRoomService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Supplies the network call and the local save for adding participants to $roomUuid.
 */
public final class AddRoomParticipantsNetworkResource extends FMNetworkResource<FMParticipantsHolder> {
    public final AppExecutors $appExecutors;
    public final ChatServiceDatabase $database;
    public final List $participantsToAdd;
    public final FMRoomService $roomService;
    public final String $roomUuid;

    /**
     * Of the two executors, only the second drives the request, through super; the first is only
     * stored.
     */
    public AddRoomParticipantsNetworkResource(ChatServiceDatabase chatServiceDatabase, String str, List list, FMRoomService fMRoomService, AppExecutors appExecutors, AppExecutors appExecutors2) {
        super(appExecutors2);
        // The request starts after construction, on the main thread, so it sees these values
        this.$database = chatServiceDatabase;
        this.$roomUuid = str;
        this.$participantsToAdd = list;
        this.$roomService = fMRoomService;
        this.$appExecutors = appExecutors;
    }

    @Override
    @NotNull
    public LiveData<ApiResponse<FMParticipantsHolder>> createCall() {
        // The request body carries exactly the participant list given to the constructor.
        FMParticipantsPostHolder fMParticipantsPostHolder = new FMParticipantsPostHolder();
        fMParticipantsPostHolder.setParticipants(this.$participantsToAdd);
        return this.$roomService.addRoomParticipants(this.$roomUuid, fMParticipantsPostHolder);
    }

    @Override
    public void saveCallResult(@Nullable FMParticipantsHolder fMParticipantsHolder) {
        FMLog.INSTANCE.i("Successfully created room");
        // A null body or a null participant list saves nothing, yet the base class still publishes
        // the answer as success.
        Object obj = fMParticipantsHolder != null ? fMParticipantsHolder.getParticipants() : null;
        if (obj != null) {
            // The list passed on is the server's, read again from the holder, not
            // $participantsToAdd.
            this.$database.fmRoomDao().addParticipantsToRoom(this.$roomUuid, fMParticipantsHolder.getParticipants());
        }
    }
}
