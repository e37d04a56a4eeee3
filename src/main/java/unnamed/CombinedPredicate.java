/*
 * Wraps two FailablePredicate instances as one; test passes both with the value to
 * FailablePredicates.andTest and returns its answer.
 */
package unnamed;

import org.apache.commons.lang3.function.FailablePredicate;

public final class CombinedPredicate implements FailablePredicate {
    private final FailablePredicate first;
    private final FailablePredicate second;

    public CombinedPredicate(FailablePredicate first, FailablePredicate second) {
        this.first = first;
        this.second = second;
    }

    /**
     * and, negate and or add nothing: each just calls the FailablePredicate default, so the
     * combined object composes like any other predicate.
     */
    @Override
    public FailablePredicate and(FailablePredicate predicate) {
        return FailablePredicate.super.and(predicate);
    }

    @Override
    public FailablePredicate negate() {
        return FailablePredicate.super.negate();
    }

    @Override
    public FailablePredicate or(FailablePredicate predicate) {
        return FailablePredicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object value) {
        return FailablePredicates.andTest(this.first, this.second, value);
    }
}
