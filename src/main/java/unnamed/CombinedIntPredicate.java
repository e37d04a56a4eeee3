/*
 * Joins two FailableIntPredicate instances into one. test passes both predicates and the tested
 * int to FailableIntPredicateDefaults.evaluate, which decides how they combine.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntPredicate;

public final class CombinedIntPredicate implements FailableIntPredicate {

    private final FailableIntPredicate first;

    private final FailableIntPredicate second;

    public CombinedIntPredicate(final FailableIntPredicate first, final FailableIntPredicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(final int value) {
        return FailableIntPredicateDefaults.evaluate(first, second, value);
    }
}
