/*
 * Enum of three attachment states, each holding a lowercase string that the public value field
 * stores and getValue returns unchanged.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum AttachmentStateType {
    READY("ready"),
    PROCESSING("processing"),
    PENDING("pending");

    @NotNull
    public final String value;

    AttachmentStateType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
