/*
 * Enum of two user actions, add and remove, whose strings getValue returns unchanged.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum UserAction {
    ADD("add"),
    REMOVE("remove");

    @NotNull
    public final String value;

    UserAction(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
