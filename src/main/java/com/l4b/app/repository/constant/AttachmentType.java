/*
 * Enum of nine attachment kinds mapped to lowercase strings returned by getValue. UNKNOWN is
 * declared first and has ordinal 0, so reordering the list shifts every ordinal.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum AttachmentType {
    UNKNOWN("unknown"),
    IMAGE("image"),
    LOCATION("location"),
    FILE("file"),
    LINK("link"),
    CONTACT("contact"),
    STICKER("sticker"),
    AUDIO("audio"),
    VIDEO("video");

    @NotNull
    public final String value;

    AttachmentType(String value){
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
