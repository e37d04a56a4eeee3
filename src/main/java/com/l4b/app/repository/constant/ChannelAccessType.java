/*
 * Enum of five channel access kinds, each storing a lowercase string that getValue returns;
 * UNKNOWN is declared first, so its ordinal is 0.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum ChannelAccessType {
    UNKNOWN("unknown"),
    PUBLIC("public"),
    PRIVATE("private"),
    CLOSED("closed"),
    GLOBAL("global");

    @NotNull
    public final String value;

    ChannelAccessType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
