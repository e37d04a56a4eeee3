/*
 * Combines two FailableDoubleConsumer instances into one consumer: accept passes the value and
 * both stored consumers to FailableDoubleConsumerKt.acceptBoth, and andThen is routed to that
 * helper's default chaining with this composite as the first step.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoubleConsumer;

public final class ComposedDoubleConsumer implements FailableDoubleConsumer {
    private final FailableDoubleConsumer first;
    private final FailableDoubleConsumer second;

    public ComposedDoubleConsumer(FailableDoubleConsumer first, FailableDoubleConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(double value) {
        FailableDoubleConsumerKt.acceptBoth(this.first, this.second, value);
    }

    @Override
    public FailableDoubleConsumer andThen(FailableDoubleConsumer after) {
        return FailableDoubleConsumerKt.andThenDefault(this, after);
    }
}
