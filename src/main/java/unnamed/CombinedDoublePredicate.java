/*
 * Holds two failable double predicates and tests a value by handing both, with the value, to
 * DoublePredicateDefaults.testCombined. The and, or and negate methods also route through that
 * helper's defaults, so the combined predicate can be composed further.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoublePredicate;

public final class CombinedDoublePredicate implements FailableDoublePredicate {
    private final FailableDoublePredicate first;
    private final FailableDoublePredicate second;

    @Override
    public final boolean test(double t) {
        return DoublePredicateDefaults.testCombined(this.first, this.second, t);
    }

    @Override
    public FailableDoublePredicate and(FailableDoublePredicate other) {
        return DoublePredicateDefaults.$default$and(this, other);
    }

    @Override
    public FailableDoublePredicate negate() {
        return DoublePredicateDefaults.$default$negate(this);
    }

    @Override
    public FailableDoublePredicate or(FailableDoublePredicate other) {
        return DoublePredicateDefaults.$default$or(this, other);
    }

    /**
     * The order matters only as testCombined uses it: first is always passed before second.
     */
    public CombinedDoublePredicate(FailableDoublePredicate first, FailableDoublePredicate second) {
        this.first = first;
        this.second = second;
    }
}
