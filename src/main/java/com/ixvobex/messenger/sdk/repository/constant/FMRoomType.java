package com.ixvobex.messenger.sdk.repository.constant;

import org.jetbrains.annotations.NotNull;

/**
 * Room type describes the chat room type based on room participants.
 */
public enum FMRoomType {

    /**
     * Room type for chatting with one self
     */
    SELF("self"),

    /**
     * Room type for chatting with just one other user
     */
    SINGLE("single"),

    /**
     * Room type for chatting with more than one user.
     */
    GROUP("group");

    /**
     * getValue returns this string. The type is fixed by participant count: one's self, one other
     * user, or more than one.
     */
    @NotNull
    public final String value;

    FMRoomType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
