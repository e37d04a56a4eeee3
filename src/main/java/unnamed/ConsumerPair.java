/*
 * Joins two int consumers into one FailableIntConsumer. accept hands both stored consumers and the
 * value to IntConsumerDefaults.acceptInOrder, and andThen chains a further consumer through the
 * shared default helper.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntConsumer;

public final class ConsumerPair implements FailableIntConsumer {
    /**
     * Both consumers are stored as given, with no null check here.
     */
    private final FailableIntConsumer first;
    private final FailableIntConsumer second;

    public ConsumerPair(FailableIntConsumer first, FailableIntConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override // org.apache.commons.lang3.function.FailableIntConsumer
    public final void accept(int i) {
        IntConsumerDefaults.acceptInOrder(this.first, this.second, i);
    }

    @Override // org.apache.commons.lang3.function.FailableIntConsumer
    public FailableIntConsumer andThen(FailableIntConsumer failableIntConsumer) {
        return IntConsumerDefaults.$default$andThen((FailableIntConsumer) this, failableIntConsumer);
    }
}
