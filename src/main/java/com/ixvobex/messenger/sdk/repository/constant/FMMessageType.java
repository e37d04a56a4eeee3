/*
 * Message content kinds (attachment, text, location and custom), each storing a lowercase string
 * exposed by the value field and getValue.
 */
package com.ixvobex.messenger.sdk.repository.constant;

import org.jetbrains.annotations.NotNull;

/**
 * Message type constants.
 */
public enum FMMessageType {
    ATTACHMENT("attachment"),
    TEXT("text"),
    LOCATION("location"),
    CUSTOM("custom");

    @NotNull
    public final String value;

    FMMessageType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
