package unnamed

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The date format of the app server's JSON (ISO 8601 in UTC with milliseconds, e.g.
 * 2020-05-01T12:30:00.000Z). Each call gives a new formatter, as SimpleDateFormat is not
 * thread-safe.
 */
class DateFormatProvider {
    companion object {
        const val PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        @JvmStatic
        fun get(): DateFormat {
            val format = SimpleDateFormat(PATTERN, Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            return format
        }

        @JvmStatic
        fun getDateFormat(): DateFormat = get()
    }
}
