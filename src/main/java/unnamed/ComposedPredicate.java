/*
 * A FailablePredicate built from two predicates: test hands both of them and the value to
 * FailablePredicates.orTest, while and, negate and or each wrap this object through
 * FailablePredicates, so compositions can be chained.
 */
package unnamed;

import org.apache.commons.lang3.function.FailablePredicate;

public final class ComposedPredicate implements FailablePredicate {

	private final FailablePredicate first;
	private final FailablePredicate second;

	public ComposedPredicate(final FailablePredicate first, final FailablePredicate second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public FailablePredicate and(final FailablePredicate other) {
		return FailablePredicates.and(this, other);
	}

	@Override
	public FailablePredicate negate() {
		return FailablePredicates.negate(this);
	}

	@Override
	public FailablePredicate or(final FailablePredicate other) {
		return FailablePredicates.or(this, other);
	}

	@Override
	public final boolean test(final Object value) throws Throwable {
		// Whatever orTest throws propagates unchanged, since test declares Throwable.
		return FailablePredicates.orTest(first, second, value);
	}
}
