/*
 * Enum of two channel cache names, my and search, each readable through the value field or
 * getValue.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum CacheNameChannel {
    MY("my"),
    SEARCH("search");

    @NotNull
    public final String value;

    CacheNameChannel(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
