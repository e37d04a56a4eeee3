/*
 * Enum of two organization types, unknown and security, each readable through the value field or
 * getValue.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum OrganizationType {
    UNKNOWN("unknown"),
    SECURITY("security");

    @NotNull
    public final String value;

    OrganizationType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
