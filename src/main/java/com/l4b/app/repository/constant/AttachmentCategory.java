/*
 * Enum of four attachment categories whose lowercase strings sit in the public value field and
 * come back unchanged from getValue.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum AttachmentCategory {
    UNKNOWN("unknown"),
    ICON("icon"),
    BANNER("banner"),
    ATTACHMENT("attachment");

    @NotNull
    public final String value;

    AttachmentCategory(String value){
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
