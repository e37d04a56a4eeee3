package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Sends each HTTP log line to Logger2.debug. Anything the logging interceptor emits ends up in
 * the debug log.
 */
public final class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(@NotNull String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        Logger2.debug(message);
    }
}
