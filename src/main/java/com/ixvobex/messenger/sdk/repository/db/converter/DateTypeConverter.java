/*
 * Converts between Date and epoch-millisecond Long, passing null through both ways so a missing
 * timestamp never becomes the epoch.
 */
package com.ixvobex.messenger.sdk.repository.db.converter;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public final class DateTypeConverter {
    @Nullable
    public final Date toDate(@Nullable Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @Nullable
    public final Long toTimestamp(@Nullable Date date) {
        return date != null ? Long.valueOf(date.getTime()) : null;
    }
}
