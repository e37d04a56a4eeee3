/*
 * Single shared consumer; the private constructor leaves INSTANCE as the only instance. accept
 * hands each object to FailableConsumers.nop, and andThen goes through
 * FailableConsumers.$default$andThen.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableConsumer;

public final class ObjectConsumer implements FailableConsumer {
    public static final ObjectConsumer INSTANCE = new ObjectConsumer();

    private ObjectConsumer() {
    }

    @Override
    public final void accept(Object object) {
        FailableConsumers.nop(object);
    }

    @Override
    public FailableConsumer andThen(FailableConsumer consumer) {
        return FailableConsumers.$default$andThen(this, consumer);
    }
}
