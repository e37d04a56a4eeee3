/*
 * Maps stored text to ContentActionType constants, and constants back to text, by matching each
 * constant's getValue() string.
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.ContentActionType;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class ContentActionTypeConverter {
    @Nullable
    public final ContentActionType convert(@Nullable String value) {
        ContentActionType[] types;
        int count = (types = ContentActionType.values()).length;

        // The scan runs in declaration order and returns the first equal value. Objects.equals
        // lets null match only a constant whose value is null.
        for(int i = 0; i < count; ++i) {
            ContentActionType contentActionType = types[i];
            if (Objects.equals(contentActionType.getValue(), value)) {
                return contentActionType;
            }
        }

        // Text that matches no constant becomes UNKNOWN, so unrecognised actions still load.
        return ContentActionType.UNKNOWN;
    }

    @Nullable
    public final String convert(@Nullable ContentActionType type) {
        return type == null ? null : type.getValue();
    }
}
