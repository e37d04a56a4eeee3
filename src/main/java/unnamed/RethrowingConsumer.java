/*
 * Singleton consumer whose accept casts its argument to Throwable and hands it to
 * Failable.rethrow; a non-Throwable argument fails the cast.
 */
package unnamed;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;

public final class RethrowingConsumer implements FailableConsumer {
    public static final RethrowingConsumer INSTANCE;

    static {
        INSTANCE = new RethrowingConsumer();
    }

    private RethrowingConsumer() {
    }

    @Override
    public final void accept(Object arg1) {
        Failable.rethrow((Throwable) arg1);
    }
}
