/*
 * Passes its ErrorPolicy, which may be null, to BaseErrorHandler unchanged and overrides
 * isRetryable alone, so the answer ignores the cause.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NonRetryableErrorHandler extends BaseErrorHandler {

    public NonRetryableErrorHandler(@Nullable ErrorPolicy errorPolicy) {
        super(errorPolicy);
    }

    // Never treats a cause as retryable
    @Override
    public boolean isRetryable(@NotNull Throwable cause) {
        return false;
    }
}
