package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Date formats of the channel feed's post cards: the day of an older post, the time of today's.
 * A new instance each call, since SimpleDateFormat is not thread-safe.
 */
public final class Utils {
    private Utils() {
    }

    /** An older post's date, e.g. "12 Mar 2020, 14:05". */
    @NotNull
    public static SimpleDateFormat getDateFormatForFeeds() {
        return new SimpleDateFormat("d MMM yyyy, HH:mm", Locale.getDefault());
    }

    /** A post of today: its time only, e.g. "14:05". */
    @NotNull
    public static SimpleDateFormat getDateFormatForFeedsToday() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault());
    }
}
