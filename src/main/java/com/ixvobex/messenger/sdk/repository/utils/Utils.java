package com.ixvobex.messenger.sdk.repository.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

/**
 * Formats shared by the SDK's JSON adapters.
 */
public final class Utils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The server's long date form, with milliseconds and a numeric zone, e.g.
         * "2020-05-01T12:00:00.000+0000" (a trailing "Z" is turned into "+0000" before parsing).
         * A new instance each call, since SimpleDateFormat is not thread-safe.
         */
        @NotNull
        public final SimpleDateFormat getDateFormatForDataLong() {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }
    }
}
