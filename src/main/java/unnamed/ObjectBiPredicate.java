/*
 * Stateless predicate shared through INSTANCE. test passes both arguments to
 * FailableBiPredicateDefaults.evaluate and returns its answer.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiPredicate;

public final class ObjectBiPredicate implements FailableBiPredicate {
    public static final ObjectBiPredicate INSTANCE = new ObjectBiPredicate();

    private ObjectBiPredicate() {
    }

    @Override
    public final boolean test(Object t, Object u) {
        return FailableBiPredicateDefaults.evaluate(t, u);
    }
}
