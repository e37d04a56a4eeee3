/*
 * Joins two failable functions into one: apply hands both of them and the input to
 * FailableFunctions.andThenApply, while andThen and compose wrap this composite through that
 * class's default helpers, so chains can grow further.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableFunction;

public final class ComposedFunction implements FailableFunction {
    private final FailableFunction first;
    private final FailableFunction second;

    @Override
    public FailableFunction andThen(FailableFunction function) {
        return FailableFunctions.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object t) {
        return FailableFunctions.andThenApply(this.first, this.second, t);
    }

    @Override
    public FailableFunction compose(FailableFunction function) {
        return FailableFunctions.$default$compose(this, function);
    }

    public ComposedFunction(FailableFunction first, FailableFunction second) {
        this.first = first;
        this.second = second;
    }
}
