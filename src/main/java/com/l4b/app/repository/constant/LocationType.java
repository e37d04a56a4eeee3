/*
 * Enum of two location shapes, polygon and point, whose strings are read through value or
 * getValue.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum LocationType {
    POLYGON("polygon"),
    POINT("point");

    @NotNull
    public final String value;

    LocationType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
