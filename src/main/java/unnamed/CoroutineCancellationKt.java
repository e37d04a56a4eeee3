/*
 * Static forwarders that cancel the job in a context chain through JobCancellation with an
 * optional cause; the four-argument form passes mask and marker through unchanged.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineCancellationKt {
    public static final void cancelJob(@NotNull ContextChain context, @Nullable CancellationException cause) {
        JobCancellation.cancel(context, cause);
    }

    public static void cancelJob(ContextChain context, CancellationException cause, int mask, Object marker) {
        JobCancellation.cancel(context, cause, mask, marker);
    }
}
