/*
 * Static helpers behind the FailableLongPredicate combinators. The and, or and negate builders
 * wrap predicates in helper classes, and the test methods evaluate the combinations directly. Any
 * Throwable from a predicate's test propagates unchanged.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableLongPredicate;

public final class LongPredicateUtilsKt {
    public static FailableLongPredicate $default$and(FailableLongPredicate predicate, FailableLongPredicate other) {
        // A null other fails here, at combine time, rather than later when the result is tested.
        Objects.requireNonNull(other);
        return new LongPredicateAndCombiner(predicate, other);
    }

    public static boolean alwaysFalse(long value) {
        return false;
    }

    public static boolean negateTest(FailableLongPredicate predicate, long value) throws Throwable {
        return !predicate.test(value);
    }

    public static boolean testAnd(FailableLongPredicate predicate, FailableLongPredicate other, long value) throws Throwable {
        // Short-circuits: other is tested only when predicate returns true, so otherwise its
        // exceptions and side effects never happen.
        return predicate.test(value) && other.test(value);
    }

    public static boolean alwaysTrue(long value) {
        return true;
    }

    public static boolean testOr(FailableLongPredicate predicate, FailableLongPredicate other, long value) throws Throwable {
        // other is tested only when predicate returns false.
        return predicate.test(value) || other.test(value);
    }

    public static FailableLongPredicate $default$or(FailableLongPredicate predicate, FailableLongPredicate other) {
        Objects.requireNonNull(other);
        return new LongPredicateOrCombiner(predicate, other);
    }

    public static FailableLongPredicate $default$negate(FailableLongPredicate predicate) {
        // Unlike and and or, no null check is made on the argument here.
        return new DelegatingLongPredicate(predicate);
    }
}
