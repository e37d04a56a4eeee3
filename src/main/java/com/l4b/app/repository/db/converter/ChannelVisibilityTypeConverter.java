/*
 * Maps stored text to ChannelVisibilityType constants, and constants back to text, via getValue().
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.ChannelVisibilityType;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class ChannelVisibilityTypeConverter {
    @Nullable
    public final ChannelVisibilityType convert(@Nullable String value) {
        ChannelVisibilityType[] types;
        int count = (types = ChannelVisibilityType.values()).length;

        // The scan runs in declaration order. Objects.equals compares safely when either side is
        // null, and the first match is returned.
        for(int i = 0; i < count; ++i) {
            ChannelVisibilityType channelVisibilityType = types[i];
            if (Objects.equals(channelVisibilityType.getValue(), value)) {
                return channelVisibilityType;
            }
        }

        // Unlike the converters that fall back to UNKNOWN, unmatched or null text yields null
        // here. Callers must handle a missing visibility.
        return null;
    }

    @Nullable
    public final String convert(@Nullable ChannelVisibilityType type) {
        return type == null ? null : type.getValue();
    }
}
