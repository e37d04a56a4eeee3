/*
 * Converts ChannelFollowerRole to its string value and back. Reading returns the first constant
 * whose getValue() equals the input, or null if none matches; unlike the access and category
 * converters, there is no UNKNOWN fallback. Writing returns getValue(), or null for a null role.
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.ChannelFollowerRole;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelFollowerRoleConverter {
    @Nullable
    public final ChannelFollowerRole convert(@Nullable String value) {
        for (ChannelFollowerRole channelFollowerRole : ChannelFollowerRole.values()) {
            if (Intrinsics.areEqual(channelFollowerRole.getValue(), value)) {
                return channelFollowerRole;
            }
        }
        return null;
    }

    @Nullable
    public final String convert(@Nullable ChannelFollowerRole channelFollowerRole) {
        if (channelFollowerRole != null) {
            return channelFollowerRole.getValue();
        }
        return null;
    }
}
