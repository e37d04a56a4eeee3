/*
 * Declares paired setup calls, thread attachment, timed waits on an object, a nanosecond reading
 * and Runnable wrapping.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ClockHook {
    void initialize();

    void release();

    void begin();

    void finish();

    void attachThread(@NotNull Thread thread);

    void waitFor(@NotNull Object obj, long timeoutMs);

    long nanoTime();

    @NotNull
    Runnable wrapTask(@NotNull Runnable runnable);
}
