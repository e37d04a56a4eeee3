/*
 * Formats Date values as UTC text with a numeric zone offset, and parses such text back into Date,
 * using one SimpleDateFormat per converter instance.
 */
package com.l4b.app.repository.db.converter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.Nullable;

public final class LogDateConverter {
    /**
     * The pattern ends in Z, a numeric offset such as +0000. Epoch zero therefore formats as
     * "1970-01-01 00:00:00+0000".
     */
    public final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.US);

    @Nullable
    public final String convert(@Nullable Date date) {
        return date == null ? null : this.formatter.format(date);
    }

    @Nullable
    public final Date convert(@Nullable String dateString) {
        Date date = null;

        if (dateString != null) {
            try {
                // Any parse exception is caught, so unparseable text yields null just as null
                // input does.
                date = this.formatter.parse(dateString);
            } catch (Exception quiet) {}
        }

        return date;
    }

    /**
     * Field initializers run before this body, so the formatter exists and is switched to UTC
     * before either convert method can run.
     */
    public LogDateConverter() {
        this.formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
}
