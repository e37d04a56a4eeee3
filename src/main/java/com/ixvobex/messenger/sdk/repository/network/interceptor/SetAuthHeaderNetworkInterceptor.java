/*
 * Adds headers to each outgoing request: the platform name, the bundle, application and device
 * identifiers, and a bearer token. All of these are read from the CookieRepo at call time, so a
 * token stored by SetCookieInterceptor is used on the next request. ServiceGenerator registers it
 * with addInterceptor, so it runs once per call as an application interceptor.
 */
package com.ixvobex.messenger.sdk.repository.network.interceptor;

import com.ixvobex.messenger.sdk.repository.CookieRepo;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;

import okhttp3.Interceptor;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Request;
import okhttp3.Response;

public final class SetAuthHeaderNetworkInterceptor implements Interceptor {
    @NotNull
    public CookieRepo sessionRepo;

    public SetAuthHeaderNetworkInterceptor(@NotNull CookieRepo sessionRepo) {
        Intrinsics.checkParameterIsNotNull(sessionRepo, "sessionRepo");
        this.sessionRepo = sessionRepo;
    }

    @NotNull
    public final CookieRepo getSessionRepo() {
        return this.sessionRepo;
    }

    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        // newBuilder copies the original request, so headers already set by the service method are
        // kept. addHeader appends rather than replaces, so a duplicate name ends up carrying two
        // values.
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.addHeader("Os-Name", "android");
        String appBundleId = this.sessionRepo.getAppBundleId();
        // Each identifier is optional, and a null value leaves that header out rather than sending
        // it empty.
        if (appBundleId != null) {
            requestBuilder.addHeader("App-bundle-Id", appBundleId);
        }
        String applicationId = this.sessionRepo.getApplicationId();
        if (applicationId != null) {
            requestBuilder.addHeader("Application-Id", applicationId);
        }
        String deviceId = this.sessionRepo.getDeviceId();
        if (deviceId != null) {
            requestBuilder.addHeader("Device-Id", deviceId);
        }
        // A stored token "abc" is sent as "Authorization: Bearer abc". With no token the request
        // goes out without the header and may come back as 401.
        String cookie = sessionRepo.getAccountAuthToken();
        if (cookie != null) {
            requestBuilder.addHeader("Authorization", "Bearer " + cookie);
        }
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

    public final void setSessionRepo(@NotNull CookieRepo sessionRepo) {
        Intrinsics.checkParameterIsNotNull(sessionRepo, "<set-?>");
        this.sessionRepo = sessionRepo;
    }
}
