/*
 * Adds the platform name to each request, plus the application identifier when CorePreferences
 * holds one. Unlike SetAuthHeaderNetworkInterceptor, it never sends device identifiers or an
 * Authorization header.
 */
package com.ixvobex.messenger.sdk.repository.network.interceptor;

import com.ixvobex.messenger.sdk.preferences.CorePreferences;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;

import okhttp3.Interceptor;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Request;
import okhttp3.Response;

public final class SetNoAuthHeaderNetworkInterceptor implements Interceptor {
    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.addHeader("Os-Name", "android");
        String appUri = CorePreferences.INSTANCE.getApplicationId();
        // A null identifier leaves the header out, and the request still proceeds with only
        // Os-Name.
        if (appUri != null) {
            requestBuilder.addHeader("Application-Id", appUri);
        }
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
