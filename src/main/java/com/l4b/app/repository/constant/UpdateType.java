/*
 * Enum of three update kinds mapped to strings; the trailing comma before the semicolon after
 * COMMENT is valid Java.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum UpdateType {
    CONTENT("content"),
    LIKE("like"),
    COMMENT("comment"),;

    @NotNull
    public final String value;

    UpdateType(String value) {
        this.value = value;
    }
    @NotNull
    public final String getValue() {
        return value;
    }
}
