/*
 * Wraps one FailableIntPredicate: test hands that delegate and the int to lu2.a and returns its
 * result, while and, negate and or fall back to the FailableIntPredicate defaults built on this
 * test.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntPredicate;

public final class DelegatingIntPredicate implements FailableIntPredicate {
    private final FailableIntPredicate delegate;

    public DelegatingIntPredicate(FailableIntPredicate delegate) {
        this.delegate = delegate;
    }

    @Override
    public FailableIntPredicate and(FailableIntPredicate predicate) {
        return FailableIntPredicate.super.and(predicate);
    }

    @Override
    public FailableIntPredicate negate() {
        return FailableIntPredicate.super.negate();
    }

    @Override
    public FailableIntPredicate or(FailableIntPredicate predicate) {
        return FailableIntPredicate.super.or(predicate);
    }

    @Override
    public final boolean test(int value) {
        return lu2.a(this.delegate, value);
    }
}
