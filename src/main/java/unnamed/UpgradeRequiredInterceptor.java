package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Response;

public final class UpgradeRequiredInterceptor implements RequestInterceptor {
    @Override
    @NotNull
    public Response intercept(@NotNull InterceptorChain interceptorChain) {
        Intrinsics.checkParameterIsNotNull(interceptorChain, "chain");
        Logger2.d("UpdateRequiredErrorHandlerInterceptor->intercept");
        Response response = interceptorChain.proceed(interceptorChain.request());
        // Status 426 means Upgrade Required. The upgrade event fires only when m() also holds, and
        // the response still returns to the caller unchanged.
        if (response.m() && response.i() == 426) {
            Logger2.c("Request Hard Upgrade");
            UpgradeEvents.instance.requestHardUpgrade();
        }
        return response;
    }
}
