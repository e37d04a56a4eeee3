/*
 * Maps ChannelCategoryType to its string value and back. A lookup scans values() in declaration
 * order and falls back to UNKNOWN, so reading never yields null. Writing a null category, an unset
 * field for example, produces null.
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.ChannelCategoryType;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelCategoryTypeConverter {
    @Nullable
    public final ChannelCategoryType convert(@Nullable String value) {
        for (ChannelCategoryType channelCategoryType : ChannelCategoryType.values()) {
            if (Intrinsics.areEqual(channelCategoryType.getValue(), value)) {
                return channelCategoryType;
            }
        }
        return ChannelCategoryType.UNKNOWN;
    }

    @Nullable
    public final String convert(@Nullable ChannelCategoryType channelCategoryType) {
        if (channelCategoryType != null) {
            return channelCategoryType.getValue();
        }
        return null;
    }
}
