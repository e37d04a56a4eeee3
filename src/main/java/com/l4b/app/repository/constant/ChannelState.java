/*
 * Enum of five channel states, each holding a lowercase string in the value field; getValue
 * returns that same string unchanged.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum ChannelState {
    UNKNOWN("unknown"),
    PENDING("pending"),
    APPROVED("approved"),
    DECLINED("declined"),
    INACTIVE("inactive");

    @NotNull
    public final String value;

    ChannelState(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
