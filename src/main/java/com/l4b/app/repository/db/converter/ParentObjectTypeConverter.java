/*
 * Maps stored text to ParentObjectType constants, and constants back to text, by comparing each
 * constant's getValue().
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.ParentObjectType;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class ParentObjectTypeConverter {
    @Nullable
    public final ParentObjectType convert(@Nullable String value) {
        ParentObjectType[] types;
        int count = (types = ParentObjectType.values()).length;

        // The scan runs in declaration order and returns the first match. Objects.equals makes a
        // null input safe to compare.
        for(int i = 0; i < count; ++i) {
            ParentObjectType parentObjectType = types[i];
            if (Objects.equals(parentObjectType.getValue(), value)) {
                return parentObjectType;
            }
        }

        // No match, including null input, gives null rather than a default type.
        return null;
    }

    @Nullable
    public final String convert(@Nullable ParentObjectType type) {
        return type == null ? null : type.getValue();
    }
}
