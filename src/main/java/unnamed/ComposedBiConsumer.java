/*
 * Joins two failable bi-consumers into one: accept hands both of them and the argument pair to
 * FailableBiConsumers.acceptBoth, and andThen chains further through that helper's default.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiConsumer;

public final class ComposedBiConsumer implements FailableBiConsumer {
    private final FailableBiConsumer first;
    private final FailableBiConsumer second;

    @Override
    public final void accept(Object t, Object u) {
        FailableBiConsumers.acceptBoth(this.first, this.second, t, u);
    }

    @Override
    public FailableBiConsumer andThen(FailableBiConsumer consumer) {
        return FailableBiConsumers.$default$andThen(this, consumer);
    }

    public ComposedBiConsumer(FailableBiConsumer first, FailableBiConsumer second) {
        this.first = first;
        this.second = second;
    }
}
