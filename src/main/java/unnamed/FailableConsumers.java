/*
 * Static helpers for Apache Commons Lang FailableConsumer: composing two consumers, a no-op
 * consumer body and running two consumers on the same value.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableConsumer;

public final class FailableConsumers {

    public static <T, E extends Throwable> FailableConsumer<T, E> andThen(FailableConsumer<T, E> consumer, FailableConsumer<T, E> after) {
        // Only after is null-checked here, so a null after fails when composing rather than when
        // the result is invoked.
        Objects.requireNonNull(after);
        return new ComposedFailableConsumer(consumer, after);
    }

    public static <T, E extends Throwable> void nop(T t) {
    }

    /**
     * Runs t before that on the same object; if t throws, that is not called.
     */
    public static <T, E extends Throwable> void acceptBoth(FailableConsumer<T, E> t, FailableConsumer<T, E> that, T object) throws E {
        t.accept(object);
        that.accept(object);
    }
}
