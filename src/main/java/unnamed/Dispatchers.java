/*
 * Holds process-wide coroutine dispatchers that are fixed when the class initialises.
 * getMainDispatcher reads MainDispatcherLoader.b, the default dispatcher comes from
 * DefaultDispatcherFactory.create, and the I/O dispatcher is taken from the shared scheduler.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Dispatchers {

    @NotNull
    public static final MainDispatcher getMainDispatcher() {
        return MainDispatcherLoader.b;
    }

    @NotNull
    public static final BaseDispatcher defaultDispatcher;

    @NotNull
    public static final BaseDispatcher ioDispatcher;

    @NotNull
    public static final BaseDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    @NotNull
    public static final BaseDispatcher getIoDispatcher() {
        return ioDispatcher;
    }

    static {
        new Dispatchers();
        defaultDispatcher = DefaultDispatcherFactory.create();
        UnconfinedDispatcher unconfined = UnconfinedDispatcher.INSTANCE;
        ioDispatcher = SharedScheduler.INSTANCE.getIo();
    }
}
