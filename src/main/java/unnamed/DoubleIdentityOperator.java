/*
 * Singleton FailableDoubleUnaryOperator whose apply, andThen and compose methods all delegate to
 * static helpers in hu2.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

public final class DoubleIdentityOperator implements FailableDoubleUnaryOperator{
    /**
     * The private constructor makes this the only instance.
     */
    public static final DoubleIdentityOperator INSTANCE= new DoubleIdentityOperator();

    private DoubleIdentityOperator(){

    }

    @Override
    public FailableDoubleUnaryOperator andThen(FailableDoubleUnaryOperator operator) {
        return hu2.$default$andThen(this, operator);
    }

    @Override
    public final  double applyAsDouble(final double input){

        // Returns whatever hu2.a yields for the input.
        return hu2.a(input);
    }

    @Override
    public FailableDoubleUnaryOperator compose(FailableDoubleUnaryOperator operator) {
        return hu2.$default$compose(this, operator);
    }
}
