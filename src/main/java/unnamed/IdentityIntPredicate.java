package unnamed;

import org.apache.commons.lang3.function.FailableIntPredicate;

/**
 * A singleton {@link FailableIntPredicate}.
 */
public final class IdentityIntPredicate implements FailableIntPredicate {

    /**
     * The singleton instance.
     */
    public static final IdentityIntPredicate INSTANCE = new IdentityIntPredicate();

    /**
     * Constructs a new instance.
     */
    private IdentityIntPredicate() {
    }

    /**
     * The argument is not inspected; it is passed straight to FailableIntPredicates.alwaysTrue.
     */
    @Override
    public final boolean test(int i) {
        return FailableIntPredicates.alwaysTrue(i);
    }
}
