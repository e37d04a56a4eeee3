/*
 * Raw-typed FailableBiFunction holding a first two-argument function and a follow-up
 * single-argument function. apply hands both inputs and both functions to
 * FailableBiFunctionUtils.compose, and andThen delegates chaining to
 * FailableBiFunctionUtils.andThenDefault with this instance as the base.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableFunction;

public final class ComposedFailableBiFunction implements FailableBiFunction {
    private final FailableBiFunction first;
    private final FailableFunction after;

    public ComposedFailableBiFunction(FailableBiFunction first, FailableFunction after) {
        this.first = first;
        this.after = after;
    }

    @Override
    public FailableBiFunction andThen(final FailableFunction after) {
        return FailableBiFunctionUtils.andThenDefault(this, after);
    }

    @Override
    public final Object apply(final Object input1, final Object input2) {
        return FailableBiFunctionUtils.compose(first, after, input1, input2);
    }
}
