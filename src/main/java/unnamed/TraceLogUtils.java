/*
 * Formats nanosecond durations as fixed-width text with units, and logs task events at FINE level.
 */
package unnamed;

import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;
import okhttp3.internal.concurrent.TaskQueue;

public final class TraceLogUtils {

    @NotNull
    public static final String formatDuration(long durationNanos) {
        String s;
        // Rounds to the nearest unit, with halves going away from zero. The 999,500 thresholds
        // send values that would round to 1000 into the next unit: 999,499 ns gives "999 µs",
        // while 999,500 ns gives (999,500 + 500,000) / 1,000,000 = 1, "1 ms". The seconds unit has
        // a trailing space so it is as wide as the others.
        if (durationNanos <= -999500000) {
            long diff = (durationNanos - 500000000) / 1000000000;

            s = diff + " s ";
        } else if (durationNanos <= -999500) {
            long x = (durationNanos - 500000) / 1000000;

            s = x + " ms";
        } else if (durationNanos <= 0L) {
            long x = (durationNanos - 500) / 1000;

            s = x + " µs";
        } else if (durationNanos >= 999500) {
            if (durationNanos < 999500000) {
                long diff1 = (durationNanos + 500000) / 1000000;

                s = diff1 + " ms";
            } else {
                long x1 = (durationNanos + 500000000) / 1000000000;

                s = x1 + " s ";
            }
        } else {
            long x = (durationNanos + 500) / 1000;

            s = x + " µs";
        }

        // Right-aligns to six characters, for example "  1 ms".
        return String.format("%6s", s);
    }

    public static final void logTrace(Task task, TaskQueue taskQueue, String message) {
        logMessage(task, taskQueue, message);
    }

    public static final void logMessage(Task task, TaskQueue taskQueue, String message) {
        Logger logger = CacheSettings.Companion.getLogger();
        // The message is left-aligned and padded to 22 characters so the task names line up in the
        // log.
        logger.fine(taskQueue.name() + " " + String.format("%-22s", message) + ": " + task.name());
    }
}
