package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailablePredicate;

/**
 * Utility class for applying {@link org.apache.commons.lang3.function.FailablePredicate}.
 */
public final class FailablePredicates {

    /**
     * Tests whether both predicates are true.
     *
     * @param <T>        the type of the argument to the predicates.
     * @param <E>        the kind of thrown exception or error.
     * @param predicate1 the first predicate.
     * @param predicate2 the second predicate.
     * @return {@code true} if both predicates are true, otherwise {@code false}.
     */
    public static <T, E extends Throwable> boolean andTest(final org.apache.commons.lang3.function.FailablePredicate<T, E> predicate1, final org.apache.commons.lang3.function.FailablePredicate<T, E> predicate2, final T t) throws E {
        // Short-circuits: when predicate1 is false, predicate2 is not evaluated, so it cannot
        // throw. Example: predicate1 false gives false with one test call.
        return predicate1.test(t) && predicate2.test(t);
    }

    /**
     * Returns a predicate that represents the logical AND of the two.
     *
     * @param t   The first predicate, to be evaluated first.
     * @param f   The second predicate, to be evaluated second. Must not be
     *            {@code null}.
     * @param <T> The type of arguments to both predicates.
     * @return A predicate that represents the logical AND of the two.
     * @throws NullPointerException If {@code f} is {@code null}.
     */
    public static <T, U, E extends Throwable> org.apache.commons.lang3.function.FailablePredicate<T, E> and(final org.apache.commons.lang3.function.FailablePredicate<T, E> t, final org.apache.commons.lang3.function.FailablePredicate<T, E> f) {
        // Only f is checked, eagerly, so a null f fails when the predicates are combined. A null t
        // is not rejected at this point.
        Objects.requireNonNull(f);
        return new CombinedPredicate(t, f);
    }

    /**
     * Always returns {@code false}; the argument is ignored.
     *
     * @param <T> the type of the argument.
     * @return {@code false}.
     */
    public static <T> boolean falsePredicate(final T t) {
        // Unlike the combinators, this takes a value rather than a predicate, so it can serve as a
        // method reference where a predicate that rejects everything is needed.
        return false;
    }

    /**
     * Returns a predicate that represents the logical negation of the given predicate.
     *
     * @param predicate to test and negate.
     * @param <T>       the type of arguments to the predicate
     * @param <E>       the kind of thrown exception or error.
     * @return a predicate that represents the logical negation of the given predicate
     */
    public static <T, E extends Throwable> org.apache.commons.lang3.function.FailablePredicate<T, E> negate(final org.apache.commons.lang3.function.FailablePredicate<T, E> predicate) {
        // Unlike and and or, no null check is made here, so a null predicate is not rejected at
        // this point.
        return new WrappedFailablePredicate(predicate);
    }

    /**
     * Tests the given predicate and negates the result.
     *
     * @param <T>       the type of the argument to the predicate.
     * @param <E>       the kind of thrown exception or error.
     * @param predicate the predicate to test, must not be null
     * @return the negation of test.
     */
    public static <T, E extends Throwable> boolean negatedTest(final org.apache.commons.lang3.function.FailablePredicate<T, E> predicate, final T t) throws E {
        // An exception thrown by the predicate propagates as is, so no negated result is produced
        // for that call.
        return !predicate.test(t);
    }

    /**
     * Returns a predicate that represents the logical OR of the two.
     *
     * @param left      The first predicate, to be evaluated first.
     * @param predicate The second predicate, to be evaluated second. Must not be
     *                  {@code null}.
     * @param <T>       The type of arguments to both predicates.
     * @return A predicate that represents the logical OR of the two.
     * @throws NullPointerException If {@code predicate} is {@code null}.
     */
    public static <T, E extends Throwable> org.apache.commons.lang3.function.FailablePredicate<T, E> or(final org.apache.commons.lang3.function.FailablePredicate<T, E> left, final org.apache.commons.lang3.function.FailablePredicate<T, E> predicate) {
        // Only the second predicate is checked, eagerly. A null left is not rejected at this
        // point.
        Objects.requireNonNull(predicate);
        return new ComposedPredicate(left, predicate);
    }

    /**
     * Tests whether either predicate is true.
     *
     * @param <T>        the type of the argument to the predicates.
     * @param <E>        the kind of thrown exception or error.
     * @param predicate1 the first predicate.
     * @param predicate2 the second predicate.
     * @return {@code true} if either predicate is true, otherwise {@code false}.
     */
    public static <T, E extends Throwable> boolean orTest(final org.apache.commons.lang3.function.FailablePredicate<T, E> predicate1, final org.apache.commons.lang3.function.FailablePredicate<T, E> predicate2, final T t) throws E {
        // Short-circuits: when predicate1 is true, predicate2 is not evaluated, so it cannot
        // throw. Example: predicate1 true gives true with one test call.
        return predicate1.test(t) || predicate2.test(t);
    }

    /**
     * Always returns {@code true}; the argument is ignored.
     *
     * @param <T> the type of the argument.
     * @return {@code true}.
     */
    public static <T> boolean truePredicate(final T t) {
        // Counterpart of falsePredicate; the argument is never read.
        return true;
    }

}
