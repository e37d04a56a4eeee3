package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Response;

public final class UpgradeRequiredInterceptor implements okhttp3.Interceptor {
    @Override
    @NotNull
    public Response intercept(@NotNull okhttp3.Interceptor.Chain interceptorChain) throws java.io.IOException {
        Intrinsics.checkParameterIsNotNull(interceptorChain, "chain");
        Logger2.d("UpdateRequiredErrorHandlerInterceptor->intercept");
        Response response = interceptorChain.proceed(interceptorChain.request());
        // Status 426 means Upgrade Required: the upgrade event fires, and the response still
        // returns to the caller unchanged.
        if (response.code() == 426) {
            Logger2.c("Request Hard Upgrade");
            SessionEventManager.INSTANCE.requestHardUpgrade();
        }
        return response;
    }
}
