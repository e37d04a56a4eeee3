package unnamed

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The formats of a task's due date and due time in the app server's JSON (TaskDateTypeAdapter,
 * TaskTimeTypeAdapter): a calendar day and a time of day, without a time zone. Each call gives a
 * new formatter, as SimpleDateFormat is not thread-safe.
 */
object DateFormats {
    fun getDateFormat(): DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    fun getTimeFormat(): DateFormat = SimpleDateFormat("HH:mm", Locale.US)
}
