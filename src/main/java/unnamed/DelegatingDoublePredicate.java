package unnamed;

import org.apache.commons.lang3.function.FailableDoublePredicate;

/**
 * A {@link FailableDoublePredicate} wrapping another predicate; the default
 * methods and {@link #test(double)} are evaluated through
 * {@link DoublePredicateDefaults}.
 */
public final class DelegatingDoublePredicate implements FailableDoublePredicate {
    /** The predicate, which is being wrapped by this instance. */
    private final FailableDoublePredicate predicate;

    /**
     * Creates a new instance with the given predicate.
     * @param pTarget The predicate, which is being wrapped
     *   by this instance.
     */
    public DelegatingDoublePredicate(FailableDoublePredicate pTarget) {
        // pTarget is stored as given, with no null check.
        predicate = pTarget;
    }

    @Override
    public FailableDoublePredicate and(FailableDoublePredicate other) {
        // Passes this rather than the wrapped predicate, so the combined predicate still runs
        // through this wrapper's test.
        return DoublePredicateDefaults.and(this, other);
    }

    @Override
    public FailableDoublePredicate negate() {
        return DoublePredicateDefaults.negate(this);
    }

    @Override
    public FailableDoublePredicate or(FailableDoublePredicate other) {
        return DoublePredicateDefaults.or(this, other);
    }

    @Override
    public final boolean test(double value) {
        return DoublePredicateDefaults.test(predicate, value);
    }
}
