/*
 * Maps stored text to NotificationSubscriptionObjectType constants, and constants back to text,
 * through each constant's getValue() value.
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.NotificationSubscriptionObjectType;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class NotificationSubscriptionObjectTypeConverter {
    @Nullable
    public final NotificationSubscriptionObjectType convert(@Nullable String value) {
        NotificationSubscriptionObjectType[] types;
        int count = (types = NotificationSubscriptionObjectType.values()).length;

        // The scan runs in declaration order and the first equal value wins. Objects.equals lets a
        // null input be compared without throwing.
        for(int i = 0; i < count; ++i) {
            NotificationSubscriptionObjectType objectType = types[i];
            if (Objects.equals(objectType.getValue(), value)) {
                return objectType;
            }
        }

        // There is no UNKNOWN fallback: any unmatched or null text becomes null, which callers
        // must handle.
        return null;
    }

    @Nullable
    public final String convert(@Nullable NotificationSubscriptionObjectType type) {
        return type == null ? null : type.getValue();
    }
}
