package unnamed;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;

/**
 * Times shown in lists: today's as the time of day (in the device's 12/24-hour setting), yesterday's
 * as "Yesterday", older ones as the date.
 */
public final class DateFormatHelper {
    private DateFormatHelper() {
    }

    public static boolean isToday(@NonNull Date date) {
        return DateUtils.isToday(date.getTime());
    }

    static boolean isYesterday(@NonNull Date date) {
        return DateUtils.isToday(date.getTime() + DateUtils.DAY_IN_MILLIS);
    }

    @NonNull
    public static String formatDate(@NonNull Context context, @NonNull Date date) {
        if (isToday(date)) {
            return DateFormat.getTimeFormat(context).format(date);
        }
        if (isYesterday(date)) {
            return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                    DateUtils.DAY_IN_MILLIS).toString();
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH;
        if (then.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR)) {
            flags |= DateUtils.FORMAT_SHOW_YEAR;
        }
        return DateUtils.formatDateTime(context, date.getTime(), flags);
    }

    @NonNull
    public static String format(@NonNull Context context, @NonNull Date date) {
        return formatDate(context, date);
    }

    /** A call's time: the day as in lists, followed by the time of day for older calls. */
    @NonNull
    public static String formatCallTime(@NonNull Context context, @NonNull Date date) {
        String day = formatDate(context, date);
        if (isToday(date)) {
            return day;
        }
        return day + ", " + DateFormat.getTimeFormat(context).format(date);
    }
}
