/*
 * Static helpers for FailableIntPredicate. Factories wrap one or two predicates in combining
 * classes, and the test methods evaluate negation, and, or, or a constant over an int, in a form
 * usable as method references.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableIntPredicate;

public final class FailableIntPredicates {

	/**
	 * Only second is null-checked here, so a null second fails at once with NullPointerException,
	 * while a null first is passed on.
	 */
	public static FailableIntPredicate and(final FailableIntPredicate first, final FailableIntPredicate second) {
		Objects.requireNonNull(second);
		return new CombinedIntPredicate(first, second);
	}

	public static FailableIntPredicate negate(final FailableIntPredicate predicate) {
		return new DelegatingIntPredicate(predicate);
	}

	public static FailableIntPredicate or(final FailableIntPredicate first, final FailableIntPredicate second) {
		Objects.requireNonNull(second);
		return new OrFailableIntPredicate(first, second);
	}

	/**
	 * Ignores value; its signature fits FailableIntPredicate as a method reference.
	 */
	public static boolean alwaysFalse(final int value) {
		return false;
	}

	public static boolean testNegated(final FailableIntPredicate predicate, final int value) throws Throwable {
		return !predicate.test(value);
	}

	/**
	 * Short-circuits: second is not tested when first is false, and an exception from first stops
	 * the evaluation.
	 */
	public static boolean testAnd(final FailableIntPredicate first, final FailableIntPredicate second, final int value) throws Throwable {
		return first.test(value) && second.test(value);
	}

	public static boolean alwaysTrue(final int value) {
		return true;
	}

	/**
	 * Short-circuits: second is tested only when first is false.
	 */
	public static boolean testOr(final FailableIntPredicate first, final FailableIntPredicate second, final int value) throws Throwable {
		return first.test(value) || second.test(value);
	}
}
