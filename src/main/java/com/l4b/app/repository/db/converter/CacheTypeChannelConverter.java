/*
 * Converts CacheNameChannel to its string value and back. Reading returns the first constant in
 * values() whose getValue() equals the input, or null when none does. Writing returns getValue(),
 * or null for a null constant.
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.CacheNameChannel;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CacheTypeChannelConverter {
    @Nullable
    public final CacheNameChannel convert(@Nullable String value) {
        for (CacheNameChannel cacheNameChannel : CacheNameChannel.values()) {
            if (Intrinsics.areEqual(cacheNameChannel.getValue(), value)) {
                return cacheNameChannel;
            }
        }
        return null;
    }

    @Nullable
    public final String convert(@Nullable CacheNameChannel cacheNameChannel) {
        if (cacheNameChannel != null) {
            return cacheNameChannel.getValue();
        }
        return null;
    }
}
