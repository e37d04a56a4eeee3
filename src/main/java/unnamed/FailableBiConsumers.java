package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableBiConsumer;

/**
 * Utility class for applying {@link org.apache.commons.lang3.function.FailableBiConsumer}.
 */
public final class FailableBiConsumers {

    /**
     * Passes both arguments to the first consumer, then to the second.
     *
     * @param left  the consumer to call first.
     * @param right the consumer to call second.
     * @param t     the first argument.
     * @param u     the second argument.
     */
    public static <T, U, E extends Throwable> void acceptBoth(final FailableBiConsumer<T, U, E> left, final FailableBiConsumer<T, U, E> right, final T t, final U u) throws E {
        // The order is fixed: right runs only after left returns, so if left throws, right is
        // never called for these arguments.
        left.accept(t, u);
        right.accept(t, u);
    }

    /**
     * No-op.
     *
     * @param <T> no-op does not use its first argument
     * @param <U> no-op does not use its second argument
     * @param <E> no-op does not throw
     * @param t   no-op does not use its first argument
     * @param u   no-op does not use its second argument
     */
    public static <T, U, E extends Throwable> void noopAccept(final T t, final U u) throws E {
    }

    /**
     * Returns a composed {@link org.apache.commons.lang3.function.FailableBiConsumer} that performs, in sequence, the first operation followed
     * by the second one.
     *
     * @param first  the operation to accept first.
     * @param second the operation to accept second.
     * @param <T>    the type of the first argument to the operation
     * @param <U>    the type of the second argument to the operation
     * @param <E>    the type thrown by the operations.
     * @return a composed {@link org.apache.commons.lang3.function.FailableBiConsumer}
     * @throws NullPointerException if {@code second} is {@code null}.
     */
    public static <T, U, E extends Throwable> FailableBiConsumer<T, U, E> andThen(
            final FailableBiConsumer<T, U, E> first, final FailableBiConsumer<T, U, E> second) {
        // Only second is checked, and eagerly, so a null second fails here when the consumers are
        // composed rather than later when the result is used. A null first is not rejected at this
        // point.
        Objects.requireNonNull(second);
        return new ComposedBiConsumer(first, second);
    }
}
