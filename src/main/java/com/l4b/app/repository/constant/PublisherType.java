/*
 * Enum of two publisher kinds, user and channel, each exposing its string through value and
 * getValue.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum PublisherType {
    USER("user"),
    CHANNEL("channel");

    @NotNull
    public final String value;

    PublisherType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
