/*
 * Stateless singleton FailableDoublePredicate whose test delegates to
 * DoublePredicateDefaults.test. The combinators and, negate and or pass this instance to the
 * matching default helpers, so composed predicates call back into the same test. The private
 * constructor leaves instance as the only object.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoublePredicate;

public final class DoublePredicateDelegate implements FailableDoublePredicate {
    public static final DoublePredicateDelegate instance = new DoublePredicateDelegate();

    private DoublePredicateDelegate() {
    }

    @Override
    public final boolean test(final double d) {
        return DoublePredicateDefaults.test(d);
    }

    @Override
    public FailableDoublePredicate and(final FailableDoublePredicate predicate) {
        return DoublePredicateDefaults.$default$and(this, predicate);
    }

    @Override
    public FailableDoublePredicate negate() {
        return DoublePredicateDefaults.$default$negate(this);
    }

    @Override
    public FailableDoublePredicate or(final FailableDoublePredicate predicate) {
        return DoublePredicateDefaults.$default$or(this, predicate);
    }
}
