/*
 * Converts AttachmentCategory to its string value and back. Reading walks values() and returns the
 * first constant whose getValue() equals the string, so an unlisted string gives null. Writing
 * returns null for null and getValue() otherwise.
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.AttachmentCategory;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentCategoryConverter {
    @Nullable
    public final AttachmentCategory convert(@Nullable String value) {
        for (AttachmentCategory attachmentCategory : AttachmentCategory.values()) {
            if (Intrinsics.areEqual(attachmentCategory.getValue(), value)) {
                return attachmentCategory;
            }
        }
        return null;
    }

    @Nullable
    public final String convert(@Nullable AttachmentCategory attachmentCategory) {
        if (attachmentCategory != null) {
            return attachmentCategory.getValue();
        }
        return null;
    }
}
