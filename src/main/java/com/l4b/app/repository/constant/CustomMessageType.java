/*
 * Enum of eight custom message kinds mapped to strings returned by getValue.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum CustomMessageType {
    /**
     * The TAG_ME string is tagme, with no underscore, unlike its constant name.
     */
    TAG_ME("tagme"),
    SYSTEM("system"),
    SOS("sos"),
    CHANNEL("channel"),
    CONTENT("content"),
    LINK("link"),
    DELETED("deleted"),
    UNKNOWN("unknown");

    @NotNull
    public final String value;

    CustomMessageType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
