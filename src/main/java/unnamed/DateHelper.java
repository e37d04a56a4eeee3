/*
 * Turns month numbers and timestamps into localized text. formatRelativeDate, isDateToday and
 * formatDateTimeShort convert a Date to milliseconds through a Calendar. They then reuse either
 * the millisecond-based methods here or DateUtils.formatDateTime. Every "today" decision goes
 * through this class's own isToday, which compares calendar fields in the default time zone.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import com.latch.app.R;

import java.util.Calendar;
import java.util.Date;

public class DateHelper extends DateUtils {

    /**
     * Returns the localized month name for a month number such as "1" or "01".
     * Unknown values fall back to January.
     */
    public static CharSequence getMonthName(String monthNumber, Context context) {

        // Matching is exact: " 1", "001" and "13" all fall to the default. A null argument throws
        // NullPointerException, because a string switch calls hashCode.
        switch (monthNumber) {
            case "1":
            case "01":
                return context.getString(R.string.january);

            case "2":
            case "02":
                return context.getString(R.string.february);

            case "3":
            case "03":
                return context.getString(R.string.march);

            case "4":
            case "04":
                return context.getString(R.string.april);

            case "5":
            case "05":
                return context.getString(R.string.may);

            case "6":
            case "06":
                return context.getString(R.string.june);

            case "7":
            case "07":
                return context.getString(R.string.july);

            case "8":
            case "08":
                return context.getString(R.string.august);

            case "9":
            case "09":
                return context.getString(R.string.september);

            case "10":
                return context.getString(R.string.october);

            case "11":
                return context.getString(R.string.november);

            case "12":
                return context.getString(R.string.december);

            default:
                return context.getString(R.string.january);
        }
    }

    public static String formatRelativeTime(Context context, long timeInMillis) {
        // A timestamp from today shows only an abbreviated time of day. Any other day, past or
        // future, shows a numeric date with the year. The unqualified isToday resolves to the
        // static method below, which hides the one in DateUtils.
        return DateUtils.formatDateTime(context, timeInMillis, isToday(timeInMillis) ? FORMAT_SHOW_TIME | FORMAT_ABBREV_TIME : FORMAT_SHOW_YEAR | FORMAT_NUMERIC_DATE);
    }

    public static String formatRelativeDate(Context context, Date date) {
        Calendar calendar = Calendar.getInstance();
        // Going through Calendar yields the same millisecond value the Date holds.
        calendar.setTime(date);
        return formatRelativeTime(context, calendar.getTimeInMillis());
    }

    public static boolean isDateToday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return isToday(calendar.getTimeInMillis());
    }

    /**
     * Formats the time of day of the given date.
     */
    public static String formatDateTimeShort(Context context, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return DateUtils.formatDateTime(context, calendar.getTimeInMillis(), FORMAT_SHOW_TIME);
    }

    public static boolean isToday(long when) {
        Calendar whenCalendar = Calendar.getInstance();
        whenCalendar.setTimeInMillis(when);

        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(System.currentTimeMillis());

        // Both the day of year and the year must match, so day 45 of one year against day 45 of
        // the next gives false. The day boundary is midnight in the default time zone.
        return whenCalendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR) && whenCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR);
    }
}
