/*
 * Names of ten events, each tied to a lowercase string in value and getValue. The strings do not
 * always mirror the constant names: ROOM_PARTICIPANTS_REMOVE carries room_participants_removed and
 * ROOM_PARTICIPANTS_ADD carries room_participants_added.
 */
package com.ixvobex.messenger.sdk.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum FMEventName {
    PING("ping"),
    ROOM_JOIN("room_join"),
    ROOM_LEAVE("room_leave"),
    ROOM_PARTIAL_UPDATE("room_partial_update"),
    ROOM_PARTICIPANTS_REMOVE("room_participants_removed"),
    ROOM_PARTICIPANTS_ADD("room_participants_added"),
    ROOM_PARTICIPANTS_UPDATED("room_participants_updated"),
    USER_JOINED_DOMAIN("user_joined_domain"),
    USER_LEFT_DOMAIN("user_left_domain"),
    MESSAGE("message");

    @NotNull
    public final String value;

    FMEventName(String value){
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
