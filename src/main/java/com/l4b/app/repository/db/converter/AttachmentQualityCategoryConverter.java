/*
 * Maps AttachmentQualityCategory to its string value and back. Reading scans values() for a
 * constant with an equal getValue() and returns null when nothing matches. Writing returns
 * getValue(), or null for a null constant.
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.AttachmentQualityCategory;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentQualityCategoryConverter {
    @Nullable
    public final AttachmentQualityCategory convert(@Nullable String value) {
        // values() copies the constant array on every call, so each lookup is a new linear scan
        // over that copy.
        for (AttachmentQualityCategory attachmentQualityCategory : AttachmentQualityCategory.values()) {
            if (Intrinsics.areEqual(attachmentQualityCategory.getValue(), value)) {
                return attachmentQualityCategory;
            }
        }
        return null;
    }

    @Nullable
    public final String convert(@Nullable AttachmentQualityCategory attachmentQualityCategory) {
        if (attachmentQualityCategory != null) {
            return attachmentQualityCategory.getValue();
        }
        return null;
    }
}
