/*
 * Provides a process-wide logger whose five methods each take a tag, a message and optional
 * throwables. getInstance returns the instance set through setInstance; if none is set, it creates
 * an AndroidLogger at debug level. Both accessors synchronize on the class. AndroidLogger forwards
 * to android.util.Log and drops messages below its level.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TaggedLogger {
    /**
     * The longest tag body buildTag keeps before adding its prefix.
     */
    public static final int maxTagLength = 20;

    public abstract void debug(@NonNull String tag, @NonNull String message, @Nullable Throwable... throwable);

    public abstract void error(@NonNull String tag, @NonNull String message, @Nullable Throwable... throwable);

    public abstract void info(@NonNull String tag, @NonNull String message, @Nullable Throwable... throwable);

    public abstract void verbose(@NonNull String tag, @NonNull String message, @Nullable Throwable... throwable);

    public abstract void warn(@NonNull String tag, @NonNull String message, @Nullable Throwable... throwable);

    public static TaggedLogger instance;

    public TaggedLogger(int loggingLevel) {
    }

    /**
     * Replaces the instance, and passing null makes the next getInstance create a fresh default
     * logger.
     */
    public static synchronized void setInstance(TaggedLogger newInstance) {
        instance = newInstance;
    }

    public static synchronized TaggedLogger getInstance() {
        if (instance == null) {
            instance = new AndroidLogger(Log.DEBUG);
        }
        return instance;
    }

    public static @NonNull String buildTag(@NonNull String tag) {
        // Tags of 20 or more characters are cut to 20: "WorkManagerImplementation" becomes
        // "WM-WorkManagerImplement".
        return "WM-" + (tag.length() >= maxTagLength ? tag.substring(0, maxTagLength) : tag);
    }

    public static class AndroidLogger extends TaggedLogger {

        /**
         * A Log priority constant; a method logs only when this value is at or below that method's
         * priority.
         */
        public int level;

        public AndroidLogger(int level) {
            super(level);
            this.level = level;
        }

        @Override
        public void debug(@NonNull String tag, @NonNull String message, @Nullable Throwable... throwables) {
            // Log priorities rise from VERBOSE through DEBUG, INFO and WARN to ERROR, so a
            // DEBUG-level logger prints debug and above but drops verbose.
            if (level <= Log.DEBUG) {
                // Only the first throwable is logged, and a null or empty array logs the message
                // alone.
                if (throwables != null && throwables.length >= 1) {
                    Log.d(tag, message, throwables[0]);
                } else {
                    Log.d(tag, message);
                }
            }
        }

        @Override
        public void error(@NonNull String tag, @NonNull String message, @Nullable Throwable... throwables) {
            if (level <= Log.ERROR) {
                if (throwables != null && throwables.length >= 1) {
                    Log.e(tag, message, throwables[0]);
                } else {
                    Log.e(tag, message);
                }
            }
        }

        @Override
        public void info(@NonNull String tag, @NonNull String message, @Nullable Throwable... throwables) {
            if (level <= Log.INFO) {
                if (throwables != null && throwables.length >= 1) {
                    Log.i(tag, message, throwables[0]);
                } else {
                    Log.i(tag, message);
                }
            }
        }

        @Override
        public void verbose(@NonNull String tag, @NonNull String message, @Nullable Throwable... throwables) {
            if (level <= Log.VERBOSE) {
                if (throwables != null && throwables.length >= 1) {
                    Log.v(tag, message, throwables[0]);
                } else {
                    Log.v(tag, message);
                }
            }
        }

        @Override
        public void warn(@NonNull String tag, @NonNull String message, @Nullable Throwable... throwables) {
            if (level <= Log.WARN) {
                if (throwables != null && throwables.length >= 1) {
                    Log.w(tag, message, throwables[0]);
                } else {
                    Log.w(tag, message);
                }
            }
        }
    }
}
