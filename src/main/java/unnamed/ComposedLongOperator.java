/*
 * Long operator built from two others: applyAsLong passes both and the input to uu2.a, which
 * decides how they combine.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

public final class ComposedLongOperator implements FailableLongUnaryOperator {

    /**
     * The pair is fixed at construction; nothing here changes it afterwards.
     */
    private final FailableLongUnaryOperator first;
    private final FailableLongUnaryOperator second;

    public ComposedLongOperator(FailableLongUnaryOperator failableLongUnaryOperator, FailableLongUnaryOperator failableLongUnaryOperator2) {
        this.first = failableLongUnaryOperator;
        this.second = failableLongUnaryOperator2;
    }

    @Override
    public FailableLongUnaryOperator andThen(FailableLongUnaryOperator failableLongUnaryOperator) {
        // andThen and compose both go through uu2's default helpers with this instance as the
        // receiver.
        return uu2.$default$andThen(this, failableLongUnaryOperator);
    }


    @Override
    public final long applyAsLong(long j) {
        return uu2.a(this.first, this.second, j);
    }

    @Override
    public FailableLongUnaryOperator compose(FailableLongUnaryOperator failableLongUnaryOperator) {
        return uu2.$default$compose(this, failableLongUnaryOperator);
    }
}
