/*
 * Combines two FailableIntUnaryOperator instances into one operator. applyAsInt hands the input
 * and both stored operators to FailableIntUnaryOperatorsKt.applyBoth, while andThen and compose go
 * to that helper's default implementations with this composite as the receiver.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

public final class ComposedIntOperator implements FailableIntUnaryOperator {
    private final FailableIntUnaryOperator first;
    private final FailableIntUnaryOperator second;

    public ComposedIntOperator(FailableIntUnaryOperator first, FailableIntUnaryOperator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public FailableIntUnaryOperator andThen(FailableIntUnaryOperator after) {
        return FailableIntUnaryOperatorsKt.andThenDefault(this, after);
    }

    @Override
    public final int applyAsInt(int value) {
        // The result depends entirely on applyBoth; the two fields are fixed at construction and
        // never replaced.
        return FailableIntUnaryOperatorsKt.applyBoth(this.first, this.second, value);
    }

    @Override
    public FailableIntUnaryOperator compose(FailableIntUnaryOperator before) {
        return FailableIntUnaryOperatorsKt.composeDefault(this, before);
    }
}
