/*
 * Room access, private or public, with each constant holding its lowercase string, which getValue
 * returns.
 */
package com.ixvobex.messenger.sdk.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum FMRoomAccessType {
    PRIVATE("private"),
    PUBLIC("public");

    @NotNull
    public final String value;
    FMRoomAccessType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
