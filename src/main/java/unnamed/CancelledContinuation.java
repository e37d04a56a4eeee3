/*
 * Marks a continuation as completed by cancellation and lets at most one caller claim its resume.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CancelledContinuation extends ExceptionalCompletion {
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed");
    public volatile int _resumed;

    public CancelledContinuation(@NotNull Continuation<?> job, @Nullable Throwable cause, boolean handled) {
        // A null cause becomes a CancellationException that names the job.
        super(cause != null ? cause : new CancellationException("Continuation " + job + " was cancelled normally"), handled);
        this._resumed = 0;
    }

    public final boolean tryResume() {
        // This is an atomic swap from 0 to 1, so every call after the first succeeds returns
        // false.
        return RESUMED_UPDATER.compareAndSet(this, 0, 1);
    }
}
