/*
 * Enum of three channel category kinds, UNKNOWN among them, each mapped to a lowercase string
 * returned by getValue.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum ChannelCategoryType {
    UNKNOWN("unknown"),
    CHANNEL("channel"),
    COLLECTION("collection");

    @NotNull
    public final String value;

    ChannelCategoryType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
