/*
 * Enum of two visibility settings; INVISIBLE stores not_visible rather than invisible, so match on
 * value, not name.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum ChannelVisibilityType {
    VISIBLE("visible"),
    INVISIBLE("not_visible");

    @NotNull
    public final String value;

    ChannelVisibilityType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
