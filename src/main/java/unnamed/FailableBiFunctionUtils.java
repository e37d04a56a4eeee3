package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableFunction;

public final class FailableBiFunctionUtils {

    /**
     * Composes {@code before} with {@code after}; {@code after} must not be null.
     */
    public static FailableBiFunction $default$andThen(FailableBiFunction before, FailableFunction after) {
        // A null after fails here, at composition time, instead of being stored.
        Objects.requireNonNull(after);
        return new ComposedFailableBiFunction(before, after);
    }

    /**
     * Ignores both arguments and returns {@code null}.
     */
    public static Object returnNull(Object first, Object second) {
        return null;
    }

    /**
     * Applies {@code before} to both arguments, then {@code after} to its result.
     */
    public static Object applyAndThen(FailableBiFunction before, FailableFunction after, Object first, Object second)
            throws Throwable {
        // If before throws, after never runs. A null result from before is still passed on to
        // after.
        return after.apply(before.apply(first, second));
    }
}
