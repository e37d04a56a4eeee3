/*
 * Room creation states creating, created and failed, each with its lowercase string in value and
 * getValue.
 */
package com.ixvobex.messenger.sdk.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum FMRoomCreationStatus {
    CREATING("creating"),
    CREATED("created"),
    FAILED("failed");

    @NotNull
    public final String value;

    FMRoomCreationStatus(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
