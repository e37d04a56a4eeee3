/*
 * Forwards each HTTP logging line unchanged to px2.d.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(@NotNull String message) {
        px2.d(message);
    }
}
