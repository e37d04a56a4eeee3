/*
 * Creates one room on the server and replaces the locally stored room with the server's version.
 * createCall() packs $roomObject and $domainID into an FMRoomPostHolder. It passes that holder to
 * FMRoomService.createRoom along with the $isDistinct flag. saveCallResult() takes the room from
 * the response and marks it CREATED. It deletes the row stored under the posted room's id and
 * inserts the returned room with its relations.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.constant.FMRoomCreationStatus;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMRoomHolder;
import com.ixvobex.messenger.sdk.repository.models.FMRoomPostHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject;
import com.ixvobex.messenger.sdk.repository.network.FMRoomService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateRoomNetworkResource extends FMNetworkResource<FMRoomHolder> {
    public final AppExecutors $appExecutors;
    public final ChatServiceDatabase $database;
    public final String $domainID;
    public final boolean $isDistinct;
    public final FMRoomObject $roomObject;
    public final FMRoomService $roomService;

    /**
     * appExecutors2 goes to the superclass; appExecutors is only stored.
     */
    public CreateRoomNetworkResource(ChatServiceDatabase chatServiceDatabase, FMRoomObject fMRoomObject, String str, FMRoomService fMRoomService, boolean z, AppExecutors appExecutors, AppExecutors appExecutors2) {
        super(appExecutors2);
        // The request starts after construction, on the main thread, so it sees these values
        this.$database = chatServiceDatabase;
        this.$roomObject = fMRoomObject;
        this.$domainID = str;
        this.$roomService = fMRoomService;
        this.$isDistinct = z;
        this.$appExecutors = appExecutors;
    }

    @Override
    @NotNull
    public LiveData<ApiResponse<FMRoomHolder>> createCall() {
        FMRoomPostHolder fMRoomPostHolder = new FMRoomPostHolder();
        fMRoomPostHolder.setRoomObject(this.$roomObject);
        // $domainID may be null, since CreateRoomResource accepts it without a check.
        fMRoomPostHolder.setDomainID(this.$domainID);
        return this.$roomService.createRoom(this.$isDistinct, fMRoomPostHolder);
    }

    @Override
    public void saveCallResult(@Nullable FMRoomHolder fMRoomHolder) {
        FMLog.INSTANCE.i("Successfully created room");
        // Without a room in the response, nothing is deleted or written.
        FMRoomObject roomObject = fMRoomHolder != null ? fMRoomHolder.getRoomObject() : null;
        if (roomObject != null) {
            roomObject.setStatus(FMRoomCreationStatus.CREATED);
            // The delete uses the id of the room that was posted. So that row is removed even if
            // the returned room has a different id.
            this.$database.fmRoomDao().deleteRoomByUuid(this.$roomObject.getRoomId());
            this.$database.fmRoomDao().addRoomWithRelations(roomObject);
        }
    }
}
