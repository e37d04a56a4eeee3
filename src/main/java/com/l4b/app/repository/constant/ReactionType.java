/*
 * Enum of six reaction kinds, UNKNOWN first, each storing a lowercase string; the same strings
 * appear in ContentActionType.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum ReactionType {
    UNKNOWN("unknown"),
    LIKE("like"),
    HEART("heart"),
    CONGRATS("congrats"),
    HANDS_CLAP("hands_clap"),
    THUMBS_DOWN("thumbs_down");

    @NotNull
    public final String value;

    ReactionType(String value){
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
