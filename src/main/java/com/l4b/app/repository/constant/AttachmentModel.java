/*
 * Enum of four attachment model kinds, each mapped to a lowercase string that the value field
 * stores and getValue returns.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum AttachmentModel {
    CHANNEL("channel"),
    CONTENT("content"),
    COMMENT("comment"),
    USER("user");

    @NotNull
    public final String value;

    AttachmentModel(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
