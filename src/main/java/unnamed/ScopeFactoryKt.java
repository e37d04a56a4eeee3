package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.coroutines.Job;

public final class ScopeFactoryKt {
    @NotNull
    public static final MessageSink create(@Nullable Job parentJob) {
        return new NonRetryableErrorHandler(parentJob);
    }

    // Default-argument form: bit 0 of mask set means parentJob was omitted.
    public static MessageSink create(Job parentJob, int mask, Object marker) {
        return create((mask & 1) != 0 ? null : parentJob);
    }
}
