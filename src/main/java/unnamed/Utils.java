package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Date formats of the channel feed's post cards: the day of an older post, the time of today's.
 * A new instance each call, since SimpleDateFormat is not thread-safe. Also the text form in which
 * a user picker hands its chosen users (chips) to its caller and keeps them across a restart.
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

    /** The chosen users as JSON text, for an intent extra or saved state. */
    public static String selectedUsersToString(List<ChipItem> users) {
        return new Gson().toJson(users);
    }

    /** The chosen users back from selectedUsersToString's text; null for a missing text. */
    public static List<ChipItem> createSelectedUsersFromString(String text) {
        return text == null ? null : new Gson().fromJson(text, new TypeToken<List<ChipItem>>() {}.getType());
    }
}
