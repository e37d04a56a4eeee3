/*
 * Performs the leave-room call for one room and records the outcome locally. createCall asks
 * FMRoomService to leave the room, and saveCallResult logs it and sets the room's stored state to
 * LEFT through the room DAO. The response body is Void, so nothing from it is stored.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.constant.FMRoomState;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.network.FMRoomService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LeaveRoomNetworkResource extends FMNetworkResource<Void> {
    public final String roomId;
    public final ChatServiceDatabase database;
    public final FMRoomService fmRoomService;
    public final AppExecutors appExecutors;

    public LeaveRoomNetworkResource(String roomId, ChatServiceDatabase database, FMRoomService fmRoomService, AppExecutors appExecutors, AppExecutors appExecutors2) {
        // The second executors argument is the one the base class receives; the first is only kept
        // as a field.
        super(appExecutors2);
        this.roomId = roomId;
        this.database = database;
        this.fmRoomService = fmRoomService;
        this.appExecutors = appExecutors;
    }

    @Override
    @NotNull
    public LiveData<ApiResponse<Void>> createCall() {
        // The room ID is fixed at construction, so each instance leaves exactly one room.
        return this.fmRoomService.leaveRoom(this.roomId);
    }

    @Override
    public void saveCallResult(@Nullable Void item) {
        FMLog.INSTANCE.i("Successfully Left room: " + this.roomId);
        // The room row is not deleted, only its state becomes LEFT, so it stays in the database
        // for later queries.
        this.database.fmRoomDao().updateRoomState(this.roomId, FMRoomState.LEFT);
    }
}
