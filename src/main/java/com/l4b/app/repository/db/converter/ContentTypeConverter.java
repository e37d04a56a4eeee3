/*
 * Maps stored text to ContentType constants, and constants back to text, using each constant's
 * getValue().
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.ContentType;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContentTypeConverter {
    /**
     * The result is never null: either the first matching constant in declaration order is
     * returned, or UNKNOWN when nothing matches, including null input with no null-valued
     * constant.
     */
    @NotNull
    public final ContentType convert(@Nullable String value) {
        ContentType[] types;
        int count = (types = ContentType.values()).length;

        for(int i = 0; i < count; ++i) {
            ContentType contentType = types[i];
            if (Objects.equals(contentType.getValue(), value)) {
                return contentType;
            }
        }

        return ContentType.UNKNOWN;
    }

    /**
     * The reverse direction returns null for a null type, otherwise the constant's stored text.
     */
    @Nullable
    public final String convert(@Nullable ContentType type) {
        return type == null ? null : type.getValue();
    }
}
