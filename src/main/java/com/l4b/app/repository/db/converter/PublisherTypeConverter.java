/*
 * Maps stored text to PublisherType constants, and constants back to text, using each constant's
 * getValue() string.
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.PublisherType;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class PublisherTypeConverter {
    @Nullable
    public final PublisherType convert(@Nullable String value) {
        PublisherType[] types;
        int count = (types = PublisherType.values()).length;

        // The scan runs in declaration order and the first constant with an equal value is
        // returned. Objects.equals tolerates null input.
        for(int i = 0; i < count; ++i) {
            PublisherType publisherType = types[i];
            if (Objects.equals(publisherType.getValue(), value)) {
                return publisherType;
            }
        }

        // Unmatched or null text returns null, so a missing publisher type reaches callers as
        // null.
        return null;
    }

    @Nullable
    public final String convert(@Nullable PublisherType type) {
        return type == null ? null : type.getValue();
    }
}
