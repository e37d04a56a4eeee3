/*
 * Copies one room object's fields, one for one, onto a fresh FMRoom; the helper holds the object
 * it was built with and does nothing else.
 */
package com.ixvobex.messenger.sdk.rooms.helpers;

import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the public FMRoom from a stored or received room object. Participants and messages stay
 * with the room object; FMRoom reads them through its manager.
 */
public final class FMRoomObjectHelper {

    @NotNull
    public final FMRoomObject roomObject;

    /**
     * The room object is kept as given, and toFMRoom reads it on each call, so changes made to it
     * between calls show up in later results.
     */
    public FMRoomObjectHelper(@NotNull FMRoomObject roomObject) {
        this.roomObject = roomObject;
    }

    @NotNull
    public final FMRoom toFMRoom() {
        // Each call returns a new FMRoom, and every value goes straight from a getter to the
        // matching setter with no conversion; isDistinct feeds setDistinct.
        FMRoom room = new FMRoom();
        room.setRoomId(roomObject.getRoomId());
        room.setInsertedAt(roomObject.getInsertedAt());
        room.setUpdatedAt(roomObject.getUpdatedAt());
        room.setTitle(roomObject.getTitle());
        room.setDescription(roomObject.getDescription());
        room.setCustomType(roomObject.getCustomType());
        room.setType(roomObject.getType());
        room.setStatus(roomObject.getStatus());
        room.setAccessType(roomObject.getAccessType());
        room.setBadge(roomObject.getBadge());
        room.setLastMessage(roomObject.getLastMessage());
        room.setLastMessageInsertedAt(roomObject.getLastMessageInsertedAt());
        room.setDomainId(roomObject.getDomainId());
        room.setOwnerId(roomObject.getOwnerId());
        room.setRole(roomObject.getRole());
        room.setState(roomObject.getState());
        room.setMetadata(roomObject.getMetadata());
        room.setDistinct(roomObject.isDistinct());
        return room;
    }
}
