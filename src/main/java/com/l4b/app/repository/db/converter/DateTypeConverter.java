/*
 * Converts between Long epoch-millisecond timestamps and Date objects, with null mapping to null.
 * For example, 0L becomes the Date at 1970-01-01T00:00:00Z.
 */
package com.l4b.app.repository.db.converter;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public final class DateTypeConverter {
    @Nullable
    public final Date toDate(@Nullable Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @Nullable
    public final Long toTimestamp(@Nullable Date date) {
        return date == null ? null : date.getTime();
    }
}
