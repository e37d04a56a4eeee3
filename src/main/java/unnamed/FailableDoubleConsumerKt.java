package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableDoubleConsumer;

public final class FailableDoubleConsumerKt {

    /**
     * Returns a consumer that runs {@code consumer} and then {@code after} with the same value.
     */
    public static FailableDoubleConsumer andThen(FailableDoubleConsumer consumer,
            FailableDoubleConsumer after) {
        // Only after is checked, and it is checked here, before anything runs; a null consumer is
        // not rejected at this point.
        Objects.requireNonNull(after);
        return new ChainedDoubleConsumer(consumer, after);
    }

    /**
     * Ignores the given value.
     */
    public static void noOp(double input) {}

    /**
     * Passes the value to {@code consumer} first and then to {@code after}.
     */
    public static void acceptBoth(FailableDoubleConsumer consumer, FailableDoubleConsumer after, double input)
            throws Throwable {
        // If consumer throws, after never runs and the throwable propagates.
        consumer.accept(input);
        after.accept(input);
    }
}
