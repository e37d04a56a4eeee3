/*
 * Wraps one FailablePredicate. test hands that predicate and the tested object to
 * FailablePredicateDefaults.evaluate and returns its result.
 */
package unnamed;

import org.apache.commons.lang3.function.FailablePredicate;

public final class WrappedFailablePredicate implements FailablePredicate {

    private final FailablePredicate predicate;

    public WrappedFailablePredicate(final FailablePredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(final Object t) {
        return FailablePredicateDefaults.evaluate(predicate, t);
    }
}
