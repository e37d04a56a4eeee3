/*
 * Static helpers for chaining two FailableFunction instances in either order. andThen and compose
 * wrap the pair in ComposedFunction and ReverseComposedFunction objects, while applyAndThen and
 * applyCompose carry out the two orders of application directly on an input.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableFunction;

public final class FailableFunctions {

    public static <I, O, V, T extends Throwable> FailableFunction<I, V, T> andThen(final FailableFunction<? super I, ? extends O, T> failableFunction, final FailableFunction<? super O, ? extends V, T> failableFunction2) {
        // Only the second function is checked here, so a null second argument fails at once with
        // NullPointerException.
        Objects.requireNonNull(failableFunction2);
        return new ComposedFunction(failableFunction, failableFunction2);
    }

    public static <V, I, O, T extends Throwable> FailableFunction<V, O, T> compose(final FailableFunction<? super I, ? extends O, T> failableFunction, final FailableFunction<? super V, ? extends I, T> failableFunction2) {
        Objects.requireNonNull(failableFunction2);
        return new ReverseComposedFunction(failableFunction, failableFunction2);
    }

    @SuppressWarnings("unused")
    public static <I, O, T extends Throwable> O nullValue(final I i) {
        return null;
    }

    // Applies failableFunction first, then failableFunction2 to its result.
    public static Object applyAndThen(final FailableFunction failableFunction, final FailableFunction failableFunction2, final Object input) throws Throwable {
        // With failableFunction x -> x + 1 and failableFunction2 x -> x * 2, input 3 gives (3 + 1)
        // * 2 = 8. A throwable from either function propagates unchanged, and the second function
        // is not called if the first throws.
        return failableFunction2.apply(failableFunction.apply(input));
    }

    // Applies failableFunction2 first, then failableFunction to its result.
    public static Object applyCompose(final FailableFunction failableFunction, final FailableFunction failableFunction2, final Object input) throws Throwable {
        // With the same pair, input 3 gives 3 * 2 + 1 = 7.
        return failableFunction.apply(failableFunction2.apply(input));
    }
}
