/*
 * Enum of four content states, each storing a lowercase string that the value field holds and
 * getValue returns.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum ContentState {
    UNKNOWN("unknown"),
    PENDING("pending"),
    APPROVED("approved"),
    DECLINED("declined");

    @NotNull
    public final String value;

    ContentState(String value){
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
