/*
 * Static helpers behind FailableBiPredicate composition. The default methods wrap predicates in
 * combining objects, and the test methods evaluate combinations directly. They use short-circuit
 * && and ||, so the second predicate runs only when the first does not already decide the result.
 * Any Throwable from a predicate propagates unchanged.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableBiPredicate;

public final class FailableBiPredicateUtil {

    public static FailableBiPredicate defaultAnd(FailableBiPredicate failableBiPredicate, FailableBiPredicate failableBiPredicate2) {
        // Only the second predicate is null-checked here, and eagerly, so a null argument fails
        // when composing rather than when testing.
        Objects.requireNonNull(failableBiPredicate2);
        return new ComposedBiPredicate(failableBiPredicate, failableBiPredicate2);
    }

    public static FailableBiPredicate defaultNegate(FailableBiPredicate failableBiPredicate) {
        return new NegatedBiPredicate(failableBiPredicate);
    }

    public static FailableBiPredicate defaultOr(FailableBiPredicate failableBiPredicate, FailableBiPredicate failableBiPredicate2) {
        Objects.requireNonNull(failableBiPredicate2);
        return new OrBiPredicate(failableBiPredicate, failableBiPredicate2);
    }

    /**
     * Constant predicates that ignore both arguments.
     */
    public static boolean alwaysFalse(Object obj, Object obj2) {
        return false;
    }

    public static boolean alwaysTrue(Object obj, Object obj2) {
        return true;
    }

    public static boolean testAnd(FailableBiPredicate failableBiPredicate, FailableBiPredicate failableBiPredicate2, Object obj, Object obj2) throws Throwable {
        // If the first predicate returns false or throws, the second is never tested.
        return failableBiPredicate.test(obj, obj2) && failableBiPredicate2.test(obj, obj2);
    }

    public static boolean testNegated(FailableBiPredicate failableBiPredicate, Object obj, Object obj2) throws Throwable {
        return !failableBiPredicate.test(obj, obj2);
    }

    public static boolean testOr(FailableBiPredicate failableBiPredicate, FailableBiPredicate failableBiPredicate2, Object obj, Object obj2) throws Throwable {
        // The second predicate is tested only when the first returns false.
        return failableBiPredicate.test(obj, obj2) || failableBiPredicate2.test(obj, obj2);
    }
}
