package unnamed;

import org.jetbrains.annotations.NotNull;

public final class UpgradeRequiredInterceptor implements RequestInterceptor {
    @Override
    @NotNull
    public lk2 intercept(@NotNull InterceptorChain interceptorChain) {
        nb2.d(interceptorChain, "chain");
        Logger2.d("UpdateRequiredErrorHandlerInterceptor->intercept");
        lk2 response = interceptorChain.proceed(interceptorChain.request());
        // Status 426 means Upgrade Required. The upgrade event fires only when m() also holds, and
        // the response still returns to the caller unchanged.
        if (response.m() && response.i() == 426) {
            Logger2.c("Request Hard Upgrade");
            UpgradeEvents.instance.requestHardUpgrade();
        }
        return response;
    }
}
