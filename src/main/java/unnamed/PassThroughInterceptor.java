package unnamed;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * A single stateless instance is shared. The chain must be a tl2, or the cast throws
 * ClassCastException.
 */
public final class PassThroughInterceptor implements Interceptor {
    public static final PassThroughInterceptor INSTANCE = new PassThroughInterceptor();

    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) {
        tl2 realChain = (tl2) chain;
        // Continues the chain with a copy that carries the exchange opened for this call
        return tl2.a(realChain, 0, realChain.b().a(realChain), null, 0, 0, 0, 61, null).a(realChain.f());
    }
}
