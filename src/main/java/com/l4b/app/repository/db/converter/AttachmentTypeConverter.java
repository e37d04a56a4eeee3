/*
 * Maps AttachmentType to its string value and back. Any string that no constant's getValue()
 * equals, a misspelt one for example, reads as UNKNOWN rather than null.
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.AttachmentType;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentTypeConverter {
    @Nullable
    public final AttachmentType convert(@Nullable String value) {
        for (AttachmentType attachmentType : AttachmentType.values()) {
            if (Intrinsics.areEqual(attachmentType.getValue(), value)) {
                return attachmentType;
            }
        }
        // Null input also lands here unless some constant's value is null. Writing a null type
        // yields null.
        return AttachmentType.UNKNOWN;
    }

    @Nullable
    public final String convert(@Nullable AttachmentType attachmentType) {
        if (attachmentType != null) {
            return attachmentType.getValue();
        }
        return null;
    }
}
