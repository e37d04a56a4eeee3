package unnamed;

import org.apache.commons.lang3.function.FailableBiPredicate;

/**
 * A predicate composed of a pair of predicates.
 */
public final class ComposedBiPredicate implements FailableBiPredicate {

    /** The first predicate to evaluate. */
    private final FailableBiPredicate first;

    /** The second predicate to evaluate. */
    private final FailableBiPredicate second;

    /**
     * Constructs an instance.
     *
     * @param first the first predicate to evaluate.
     * @param second the second predicate to evaluate.
     */
    public ComposedBiPredicate(final FailableBiPredicate first, final FailableBiPredicate second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Both predicates receive the same pair of arguments, in the order given. The combining rule
     * is left to FailableBiPredicateUtil.testAnd.
     */
    @Override
    public final boolean test(final Object object, final Object object2) {
        return FailableBiPredicateUtil.testAnd(first, second, object, object2);
    }
}
