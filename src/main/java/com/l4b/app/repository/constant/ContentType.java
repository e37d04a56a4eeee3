/*
 * Enum of five content types mapped to strings.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum ContentType {
    UNKNOWN("unknown"),
    /**
     * Only ALL stores an empty string; every other constant has a nonempty value.
     */
    ALL(""),
    TASK("task"),
    GENERAL("general"),
    NEWS("news");

    @NotNull
    public final String value;

    ContentType(String value){
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
