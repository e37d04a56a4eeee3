/*
 * Two attachment quality choices, original and thumbnail, each holding its lowercase string in
 * value, also returned by getValue.
 */
package com.ixvobex.messenger.sdk.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum FMAttachmentQualityType {
    ORIGINAL("original"),
    THUMBNAIL("thumbnail");
    @NotNull
    public final String value;
    FMAttachmentQualityType(String s) {
        value = s;
    }

    @NotNull
    public final String getValue(){
        return value;
    }
}
