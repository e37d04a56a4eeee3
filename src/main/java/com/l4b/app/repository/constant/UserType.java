/*
 * Enum of three user types, UNKNOWN first, each storing a lowercase string that getValue returns
 * unchanged.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum UserType {
    UNKNOWN("unknown"),
    MEMBER("member"),
    MERCHANT("merchant");

    @NotNull
    public final String value;

    UserType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
