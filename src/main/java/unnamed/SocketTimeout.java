/*
 * Timeout behaviour for a socket. When the timeout fires, the socket is closed, which unblocks a
 * thread stuck in a read or write on it. A timeout is reported as a SocketTimeoutException.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SocketTimeout extends Timeout {
    @NotNull
    public final Socket socket;

    public SocketTimeout(@NotNull Socket socket) {
        Intrinsics.c(socket, "socket");
        this.socket = socket;
    }

    @Override
    public void timedOut() {
        try {
            this.socket.close();
        } catch (Exception e) {
            // Close failures are logged and not rethrown, so timedOut itself does not fail.
            LoggerProvider.getLogger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        } catch (AssertionError e2) {
            // Only an AssertionError that this check recognizes is logged and swallowed; any other
            // AssertionError is rethrown.
            if (IoStreamsKt.isAndroidGetsocknameError(e2)) {
                LoggerProvider.getLogger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, e2);
                return;
            }
            throw e2;
        }
    }

    @Override
    @NotNull
    public IOException newTimeoutException(@Nullable IOException iOException) {
        // The given IOException, when present, becomes the cause, so its stack trace is kept. With
        // null, the exception has no cause.
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }
}
