package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An interceptor must return a response, normally the one from chain.proceed(chain.request()).
 */
public interface RequestInterceptor {

    public static final class InstanceHolder {
        public static final InstanceHolder INSTANCE = new InstanceHolder();
    }

    public interface InterceptorChain {
        @NotNull
        lk2 proceed(@NotNull HttpRequest2 request);

        /**
         * Null when the chain has no connection.
         */
        @Nullable
        RefProvider connection();

        @NotNull
        mj2 call();

        @NotNull
        HttpRequest2 request();
    }

    @NotNull
    lk2 intercept(@NotNull InterceptorChain interceptorChain);
}
