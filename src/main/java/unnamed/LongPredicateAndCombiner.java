/*
 * A FailableLongPredicate that is the logical AND of two others. test delegates to
 * LongPredicateUtilsKt.testAnd with both stored predicates. and, negate and or build further
 * combinations through that class's default helpers, so chains nest this object inside new
 * wrappers.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongPredicate;

public final class LongPredicateAndCombiner implements FailableLongPredicate {
    private final FailableLongPredicate first;
    private final FailableLongPredicate second;

    public LongPredicateAndCombiner(FailableLongPredicate first, FailableLongPredicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public FailableLongPredicate and(FailableLongPredicate predicate) {
        return LongPredicateUtilsKt.$default$and(this, predicate);
    }

    @Override
    public FailableLongPredicate negate() {
        return LongPredicateUtilsKt.$default$negate(this);
    }

    @Override
    public FailableLongPredicate or(FailableLongPredicate predicate) {
        return LongPredicateUtilsKt.$default$or(this, predicate);
    }

    @Override
    public final boolean test(long j) throws Throwable {
        // Both predicates receive the same j, and any Throwable they raise reaches the caller.
        return LongPredicateUtilsKt.testAnd(this.first, this.second, j);
    }
}
