/*
 * Enum of four quality levels whose strings getValue returns unchanged.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum AttachmentQualityCategory {
    UNKNOWN("unknown"),
    LOW("low"),
    /**
     * MEDIUM and HIGH store three-letter strings, not their full names.
     */
    MEDIUM("med"),
    HIGH("hig");

    @NotNull
    public final String value;

    AttachmentQualityCategory(String value){
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
