/*
 * Enum of content actions whose strings equal the six ReactionType values, plus one extra
 * constant, REPORT, which ReactionType lacks.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum ContentActionType {
    UNKNOWN("unknown"),
    LIKE("like"),
    HEART("heart"),
    CONGRATS("congrats"),
    HANDS_CLAP("hands_clap"),
    THUMBS_DOWN("thumbs_down"),
    REPORT("report");

    @NotNull
    public final String value;

    ContentActionType(String value){
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
