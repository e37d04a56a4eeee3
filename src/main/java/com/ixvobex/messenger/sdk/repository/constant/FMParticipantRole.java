/*
 * Four participant roles, each holding its lowercase string in the public value field; getValue
 * returns that same string.
 */
package com.ixvobex.messenger.sdk.repository.constant;

import org.jetbrains.annotations.NotNull;

/**
 * Role of a participant in a room.
 */
public enum FMParticipantRole {
    ADMIN("admin"),
    MEMBER("member"),
    OWNER("owner"),
    VIEWER("viewer");

    @NotNull
    public final String value;

    FMParticipantRole(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
