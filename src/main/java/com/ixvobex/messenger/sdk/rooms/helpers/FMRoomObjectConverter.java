package com.ixvobex.messenger.sdk.rooms.helpers;

import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Converts room objects into the public FMRoom, one by one or a list at a time.
 */
public final class FMRoomObjectConverter {

    @NotNull
    public static final Companion Companion = new Companion();

    private static final FMRoomObjectConverter instance = new FMRoomObjectConverter();

    @Nullable
    public final FMRoom convert(@Nullable FMRoomObject roomObject) {
        return roomObject == null ? null : new FMRoomObjectHelper(roomObject).toFMRoom();
    }

    /**
     * A null list gives an empty one; the order is kept.
     */
    @NotNull
    public final List<FMRoom> convertList(@Nullable List<FMRoomObject> roomObjects) {
        List<FMRoom> rooms = new ArrayList<>();
        if (roomObjects != null) {
            for (FMRoomObject roomObject : roomObjects) {
                rooms.add(new FMRoomObjectHelper(roomObject).toFMRoom());
            }
        }
        return rooms;
    }

    public static final class Companion {
        @NotNull
        public final FMRoomObjectConverter getInstance() {
            return instance;
        }
    }
}
