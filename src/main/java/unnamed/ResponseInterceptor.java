/*
 * Lets a hook see an OkHttp request and response and return a body, or null. DEFAULT holds an
 * interceptor that does nothing and returns null. The interface's implicitly static fields are set
 * when the interface is first initialized, and building them runs createDefault and initialize.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public interface ResponseInterceptor {
    @Nullable
    ResponseBody intercept(@Nullable Request request, @NotNull Response response);

    final class Holder {
        public Holder() {
        }

        public Holder(DefaultConstructorMarker marker) {
            this();
        }

        public static final class NoOpInterceptor implements ResponseInterceptor {
            @Nullable
            @Override
            public ResponseBody intercept(@Nullable Request request, @NotNull Response response) {
                // A null response throws here even though the result is always null.
                Intrinsics.checkNotNullParameter(response, "response");
                return null;
            }
        }
    }

    @NotNull
    ResponseInterceptor DEFAULT = createDefault();

    static ResponseInterceptor createDefault() {
        // The Holder made here is discarded, and only the no-op interceptor is returned.
        new Holder(null);
        return new Holder.NoOpInterceptor();
    }

    boolean INITIALIZED = initialize();

    static boolean initialize() {
        // The SystemInterceptor is built and dropped, so INITIALIZED is always true.
        new SystemInterceptor(null, 1, null);
        return true;
    }
}
