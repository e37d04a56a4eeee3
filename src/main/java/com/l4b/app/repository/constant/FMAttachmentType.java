/*
 * Enum of eight attachment kinds, each mapped to a lowercase string returned by getValue. It adds
 * INSTANT_VIDEO, which AttachmentType lacks, and omits LINK and STICKER.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum FMAttachmentType {
    IMAGE("image"),
    VIDEO("video"),
    INSTANT_VIDEO("instant_video"),
    AUDIO("audio"),
    CONTACT("contact"),
    FILE("file"),
    LOCATION("location"),
    UNKNOWN("unknown");

    @NotNull
    public final String value;

    FMAttachmentType(String value){
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
