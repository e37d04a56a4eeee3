/*
 * Singleton FailableLongPredicate whose test and composition methods all delegate to static
 * helpers in FailableLongPredicates.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongPredicate;

public final class RejectAllLongPredicate implements FailableLongPredicate {
    /**
     * The private constructor makes this the only instance.
     */
    public static final RejectAllLongPredicate INSTANCE = new RejectAllLongPredicate();

    private RejectAllLongPredicate() {}

    @Override
    public FailableLongPredicate and(FailableLongPredicate predicate) {
        return FailableLongPredicates.and(this, predicate);
    }

    @Override
    public FailableLongPredicate negate() {
        return FailableLongPredicates.negate(this);
    }

    @Override
    public FailableLongPredicate or(FailableLongPredicate predicate) {
        return FailableLongPredicates.or(this, predicate);
    }

    @Override
    public final boolean test(final long t) {
        // The long is passed to falsePredicate as is; the result is whatever that helper returns.
        return FailableLongPredicates.falsePredicate(t);
    }
}
