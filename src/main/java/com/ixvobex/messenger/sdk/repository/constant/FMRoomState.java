package com.ixvobex.messenger.sdk.repository.constant;

import org.jetbrains.annotations.NotNull;

/**
 * Represents the actual room state.
 * Eg. User is in the room or not based on any action like join / leave etc.
 */
public enum FMRoomState {
    JOINED("joined"),
    LEFT("left");

    /**
     * getValue returns this lowercase string; there are only two states, joined or left.
     */
    @NotNull
    public final String value;

    FMRoomState(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
