/*
 * Maps ChannelAccessType to its string value and back by scanning values() for an equal
 * getValue(). A string with no match reads as UNKNOWN, and so does null unless some constant's
 * value is null. A null constant is written as null.
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.ChannelAccessType;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelAccessTypeConverter {
    @Nullable
    public final ChannelAccessType convert(@Nullable String value) {
        for (ChannelAccessType channelAccessType : ChannelAccessType.values()) {
            if (Intrinsics.areEqual(channelAccessType.getValue(), value)) {
                return channelAccessType;
            }
        }
        return ChannelAccessType.UNKNOWN;
    }

    @Nullable
    public final String convert(@Nullable ChannelAccessType channelAccessType) {
        if (channelAccessType != null) {
            return channelAccessType.getValue();
        }
        return null;
    }
}
