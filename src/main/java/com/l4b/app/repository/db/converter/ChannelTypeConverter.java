/*
 * Maps stored text to ChannelType constants, and constants back to text, through each constant's
 * getValue().
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.ChannelType;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class ChannelTypeConverter {
    @Nullable
    public final ChannelType convert(@Nullable String value) {
        ChannelType[] types;
        int count = (types = ChannelType.values()).length;

        // The scan runs in declaration order and the first constant with an equal value is
        // returned. A null input matches only a constant whose value is null.
        for(int i = 0; i < count; ++i) {
            ChannelType channelType = types[i];
            if (Objects.equals(channelType.getValue(), value)) {
                return channelType;
            }
        }

        // Any other text yields UNKNOWN, so reads never produce null here.
        return ChannelType.UNKNOWN;
    }

    @Nullable
    public final String convert(@Nullable ChannelType type) {
        return type == null ? null : type.getValue();
    }
}
