/*
 * Interceptor contract in the OkHttp style: intercept receives a chain that exposes the current
 * request, its Call and an optional connection, and returns the Response that proceed yields for a
 * request that may have been changed.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public interface RequestInterceptor {

    public static final class InstanceHolder {
        public static final InstanceHolder INSTANCE = new InstanceHolder();
    }

    public interface InterceptorChain {
        @NotNull
        Response proceed(@NotNull Request request);

        @Nullable
        RefProvider connection();

        @NotNull
        Call call();

        @NotNull
        Request request();
    }

    @NotNull
    Response intercept(@NotNull InterceptorChain interceptorChain);
}
