/*
 * Captures the session token from responses. After the request proceeds, if a successful response
 * carries Set-Cookie, the value of its first cookie is saved as the account auth token in
 * CookieRepo, where SetAuthHeaderNetworkInterceptor reads it for later requests. The response
 * itself is returned unchanged.
 */
package com.ixvobex.messenger.sdk.repository.network.interceptor;

import com.ixvobex.messenger.sdk.repository.CookieRepo;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import java.net.HttpCookie;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;

import okhttp3.Interceptor;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Request;
import okhttp3.Response;

public final class SetCookieInterceptor implements Interceptor {
    @NotNull
    public CookieRepo cookieRepo;

    public SetCookieInterceptor(@NotNull CookieRepo cookieRepo) {
        Intrinsics.checkParameterIsNotNull(cookieRepo, "cookieRepo");
        this.cookieRepo = cookieRepo;
    }

    @NotNull
    public final CookieRepo getCookieRepo() {
        return this.cookieRepo;
    }

    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        FMLog.INSTANCE.v("SetCookieInterceptor->intercept");
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Only 2xx responses are considered. OkHttp's header names set compares
        // case-insensitively, so "set-cookie" also matches.
        if (response.isSuccessful() &&
                response.headers().names().contains("Set-Cookie")) {
            // When several Set-Cookie headers are present, get returns only the last one.
            // HttpCookie.parse then splits it and only the first cookie's value is kept, so
            // "sid=abc; Path=/" stores "abc".
            String cookieString = response.headers().get("Set-Cookie");
            List<HttpCookie> cookies = HttpCookie.parse(cookieString);
            String cookie = cookies.get(0).getValue();
            // An empty value still replaces the previous token.
            this.cookieRepo.setAccountAuthToken(cookie);
            FMLog.INSTANCE.v("New cookie set");
        }
        return response;
    }

    public final void setCookieRepo(@NotNull CookieRepo cookieRepo) {
        Intrinsics.checkParameterIsNotNull(cookieRepo, "<set-?>");
        this.cookieRepo = cookieRepo;
    }
}
