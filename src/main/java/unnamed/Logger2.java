/*
 * Every public entry point funnels into write. Write formats the text and appends the stack trace
 * of any throwable. It prints the result to logcat, then hands the same text to a snapshot of the
 * sinks. The methods differ only in priority: log, d, c, debug and logDebug use DEBUG; v and
 * verbose use VERBOSE; info and logInfo use INFO; warn uses WARN; error, b, logError and every
 * Throwable overload use ERROR.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's static logger. Messages are format strings (String.format with the given arguments);
 * each goes to logcat under the tag "Latch" and to every installed sink (FileLogger writes the
 * LOG-*.txt files ExportLogs shares).
 */
public final class Logger2 {
    public static final String TAG = "Latch";

    /** Receives every message logged after it is installed. */
    public interface Sink {
        void write(int priority, @NonNull String message, @Nullable Throwable throwable);
    }

    /**
     * Guarded by its own monitor. Sinks are only ever added, never removed, so installing the same
     * sink twice makes it receive each message twice.
     */
    private static final List<Sink> sinks = new ArrayList<>();

    private Logger2() {
    }

    public static void install(@NonNull Sink sink) {
        synchronized (sinks) {
            sinks.add(sink);
        }
    }

    /**
     * A null message becomes "null". With no arguments the text is kept as is, so "100%" survives.
     * A pattern that fails, such as "%d" with "x", is returned unformatted instead of throwing.
     */
    static String format(@Nullable String message, Object... args) {
        if (message == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        try {
            return String.format(Locale.US, message, args);
        } catch (RuntimeException e) {
            return message;
        }
    }

    static void write(int priority, @Nullable String message, @Nullable Throwable throwable, Object... args) {
        String text = format(message, args);
        if (throwable != null) {
            text = text + "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(priority, TAG, text);
        // The list is copied under the lock and the sinks are called outside it. A slow sink
        // therefore does not block install, and a sink installed meanwhile only sees later
        // messages.
        List<Sink> installed;
        synchronized (sinks) {
            installed = new ArrayList<>(sinks);
        }
        for (Sink sink : installed) {
            sink.write(priority, text, throwable);
        }
    }

    public static void log(@Nullable String message, Object... args) {
        write(Log.DEBUG, message, null, args);
    }

    public static void d(@Nullable String message, Object... args) {
        write(Log.DEBUG, message, null, args);
    }

    public static void c(@Nullable String message, Object... args) {
        write(Log.DEBUG, message, null, args);
    }

    public static void debug(@Nullable String message, Object... args) {
        write(Log.DEBUG, message, null, args);
    }

    public static void logDebug(@Nullable String message) {
        // No arguments are passed, so the message never goes through String.format and any % stays
        // literal, as in logInfo and logError(String).
        write(Log.DEBUG, message, null);
    }

    public static void v(@Nullable String message, Object... args) {
        write(Log.VERBOSE, message, null, args);
    }

    public static void verbose(@Nullable String message, Object... args) {
        write(Log.VERBOSE, message, null, args);
    }

    public static void info(@Nullable String message, Object... args) {
        write(Log.INFO, message, null, args);
    }

    public static void logInfo(@Nullable String message) {
        write(Log.INFO, message, null);
    }

    public static void warn(@Nullable String message, Object... args) {
        write(Log.WARN, message, null, args);
    }

    public static void error(@Nullable String message, Object... args) {
        write(Log.ERROR, message, null, args);
    }

    /**
     * The message is String.valueOf(throwable), which is "null" for a null throwable; in that case
     * no stack trace is added. The message is not formatted, since no arguments follow.
     */
    public static void error(@Nullable Throwable throwable) {
        write(Log.ERROR, String.valueOf(throwable), throwable);
    }

    public static void e(@Nullable Throwable throwable) {
        error(throwable);
    }

    public static void b(@Nullable String message, Object... args) {
        write(Log.ERROR, message, null, args);
    }

    public static void b(@Nullable Throwable throwable) {
        error(throwable);
    }

    public static void logError(@Nullable String message) {
        write(Log.ERROR, message, null);
    }

    public static void logError(@Nullable Throwable throwable) {
        error(throwable);
    }

    public static void log(@Nullable Throwable throwable) {
        error(throwable);
    }

    public static void logException(@Nullable Throwable throwable) {
        error(throwable);
    }
}
