/*
 * Enum of seven layout kinds, each storing a lowercase string that getValue returns unchanged;
 * UNKNOWN is declared first and has ordinal 0.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum Layout {
    UNKNOWN("unknown"),
    GENERAL("general"),
    SECURITY("security"),
    RSS("rss"),
    ANNOUNCEMENT("announcement"),
    IMAGE("image"),
    WARD("ward");

    @NotNull
    public final String value;

    Layout(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
