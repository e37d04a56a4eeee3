/*
 * Six system message kinds, each carrying a snake_case string in value and getValue. Most strings
 * lowercase the constant name, but USER_LEFT_ROOM carries user_leave_room, so match on value, not
 * on a lowercased name.
 */
package com.ixvobex.messenger.sdk.repository.constant;

import org.jetbrains.annotations.NotNull;

/**
 * List of supported system messages.
 */
public enum FMSystemMessageType {
    USER_JOINED_ROOM("user_joined_room"),
    USER_LEFT_ROOM("user_leave_room"),
    USER_CREATED_ROOM("user_created_room"),
    ROOM_TITLE_UPDATE("room_title_update"),
    ROOM_DESCRIPTION_UPDATE("room_description_update"),
    USER_ROLE_UPDATE_ROOM("user_role_update_room");

    @NotNull
    public final String value;

    FMSystemMessageType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
