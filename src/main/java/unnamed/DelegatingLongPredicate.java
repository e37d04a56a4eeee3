package unnamed;

import org.apache.commons.lang3.function.FailableLongPredicate;

/**
 * Wraps one FailableLongPredicate. Every call to test is routed through negateTest.
 */
public final class DelegatingLongPredicate implements FailableLongPredicate {

    private final FailableLongPredicate delegate;

    public DelegatingLongPredicate(FailableLongPredicate delegate) {
        this.delegate = delegate;
    }

    /**
     * Evaluates this predicate on the given argument.
     *
     * @param value    the input argument     */
    @Override
    public final boolean test(long value) {
        // The answer comes from negateTest applied to the wrapped predicate and this value, not
        // from calling the delegate directly.
        return LongPredicateUtilsKt.negateTest(this.delegate, value);
    }

}
