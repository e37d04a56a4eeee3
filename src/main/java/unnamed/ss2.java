/*
 * A stateless singleton FailableIntUnaryOperator. applyAsInt forwards each operand to ou2.a, while
 * andThen and compose use ou2's default helpers with this instance as the receiver.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

public final class ss2 implements FailableIntUnaryOperator {

    public static final ss2 a = new ss2();

    private ss2() {
    }

    @Override
    public FailableIntUnaryOperator andThen(FailableIntUnaryOperator operator) {
        return ou2.$default$andThen(this, operator);
    }

    @Override
    public final int applyAsInt(int operand) {
        return ou2.a(operand);
    }

    @Override
    public FailableIntUnaryOperator compose(FailableIntUnaryOperator operator) {
        return ou2.$default$compose(this, operator);
    }
}
