/*
 * Gathers the IOExceptions from repeated connection attempts into one unchecked exception. The
 * first exception becomes the cause and collects later ones as suppressed exceptions, while
 * lastException tracks the most recent.
 */
package unnamed;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class RouteException extends RuntimeException {
    @NotNull
    public final IOException firstException;
    @NotNull
    public IOException lastException;

    public RouteException(@NotNull IOException firstConnectException) {
        super(firstConnectException);
        Intrinsics.c(firstConnectException, "firstConnectException");
        this.firstException = firstConnectException;
        // Until addException is called, first and last refer to the same object.
        this.lastException = firstConnectException;
    }

    @NotNull
    public final IOException getFirstException() {
        return this.firstException;
    }

    public final void addException(@NotNull IOException e) {
        Intrinsics.c(e, "e");
        ExceptionsKt.addSuppressed(this.firstException, e);
        this.lastException = e;
    }

    @NotNull
    public final IOException getLastException() {
        return this.lastException;
    }
}
