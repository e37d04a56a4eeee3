/*
 * Runs a callback once after a delay that depends on the attempt number, using a java.util.Timer
 * whose background thread runs the callback. start computes the delay for the attempt count plus
 * one, and the fired task increments the count before invoking the callback, so a callback that
 * calls start again schedules the following attempt. cancel stops any pending task and resets the
 * count to zero.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RetryTimer {
    @NotNull
    public Function0<Unit> callback;

    @NotNull
    public Function1<? super Integer, Integer> timerCalc;

    @NotNull
    public AtomicInteger attemptCount;

    @Nullable
    public Timer timer;

    @NotNull
    public final Function0<Unit> getCallback() {
        return callback;
    }

    @NotNull
    public final AtomicInteger getAttemptCount() {
        return attemptCount;
    }

    public final void cancel() {
        attemptCount.set(0);
        if (timer != null)
        {
            timer.cancel();
        }

        timer = null;
    }

    public final void start() {

        if (timer != null)
        {
            timer.cancel();
        }

        timer = new Timer();
        if (timer != null) {
            // Example: with no attempts yet the count is 0, so timerCalc receives 1; if it returns
            // 2000, the callback fires after 2000 ms.
            long delay = ((Number)timerCalc.invoke(attemptCount.get() + 1)).intValue();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    RetryTimer.this.getAttemptCount().incrementAndGet();
                    RetryTimer.this.getCallback().invoke();
                }
            }, delay);
        }

    }

    public RetryTimer(@NotNull Function0<Unit> callback, @NotNull Function1<? super Integer, Integer> timerCalc) {
        super();
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        Intrinsics.checkParameterIsNotNull(timerCalc, "timerCalc");
        this.callback = callback;
        this.timerCalc = timerCalc;
        this.attemptCount = new AtomicInteger();
    }
}
