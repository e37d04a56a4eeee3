/*
 * One shared, stateless FailableLongPredicate exposed as INSTANCE; the private constructor
 * prevents other instances, and test delegates each value to FailableLongPredicates.alwaysTrue.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongPredicate;

public final class LongPredicateSingleton implements FailableLongPredicate {

    public static final LongPredicateSingleton INSTANCE = new LongPredicateSingleton();

    private LongPredicateSingleton() {
    }

    @Override
    public final boolean test(long value) {
        return FailableLongPredicates.alwaysTrue(value);
    }
}
