/*
 * Maps AttachmentStateType to its string value and back. Reading returns the first constant whose
 * getValue() equals the string, and falls back to PENDING instead of null.
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.AttachmentStateType;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentStateConverter {
    @Nullable
    public final AttachmentStateType convert(@Nullable String value) {
        for (AttachmentStateType attachmentStateType : AttachmentStateType.values()) {
            if (Intrinsics.areEqual(attachmentStateType.getValue(), value)) {
                return attachmentStateType;
            }
        }
        // A null constant is written as null, and reading null back gives PENDING unless some
        // constant's value is null.
        return AttachmentStateType.PENDING;
    }

    @Nullable
    public final String convert(@Nullable AttachmentStateType attachmentStateType) {
        if (attachmentStateType != null) {
            return attachmentStateType.getValue();
        }
        return null;
    }
}
