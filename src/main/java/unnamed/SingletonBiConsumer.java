/*
 * A stateless, shared FailableBiConsumer. The private constructor makes INSTANCE the only
 * instance, accept forwards both arguments to BiConsumerDefaults.invoke, and andThen chains
 * through the shared default helper.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiConsumer;

public final class SingletonBiConsumer implements FailableBiConsumer {
    public static final SingletonBiConsumer INSTANCE = new SingletonBiConsumer();

    private SingletonBiConsumer() {
    }

    @Override // org.apache.commons.lang3.function.FailableBiConsumer
    public final void accept(Object first, Object second) {
        BiConsumerDefaults.invoke(first, second);
    }

    @Override // org.apache.commons.lang3.function.FailableBiConsumer
    public FailableBiConsumer andThen(FailableBiConsumer failableBiConsumer) {
        return BiConsumerDefaults.$default$andThen(this, failableBiConsumer);
    }
}
