/*
 * Builds one OkHttpClient and one Retrofit instance for authenticated API calls, and createService
 * turns service interfaces into implementations. Requests pass through the application
 * interceptors in the order they were added: identity and bearer headers are attached first, then
 * cookies are captured from responses, then 401 responses trigger re-authentication, and logging
 * runs last so it prints the fully decorated request. Every service shares this one client, so the
 * repositories supply the current token for each request rather than once at construction.
 */
package com.ixvobex.messenger.sdk.repository.network.api;

import com.ixvobex.messenger.sdk.repository.CookieRepo;
import com.ixvobex.messenger.sdk.repository.SessionRepo;
import com.ixvobex.messenger.sdk.repository.network.interceptor.SetAuthHeaderNetworkInterceptor;
import com.ixvobex.messenger.sdk.repository.network.interceptor.SetCookieInterceptor;
import com.ixvobex.messenger.sdk.repository.network.interceptor.UnauthorizedErrorHandlerInterceptor;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import okhttp3.logging.HttpLoggingInterceptor;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceGenerator {
    public final HttpLoggingInterceptor loggingInterceptor;

    @NotNull
    public final OkHttpClient client;

    public final Retrofit retrofit;

    public ServiceGenerator(
            @NotNull SessionRepo sessionRepo,
            @NotNull CookieRepo cookieRepo,
            @NotNull String baseUrl) {
        Intrinsics.checkParameterIsNotNull(sessionRepo, "sessionRepo");
        Intrinsics.checkParameterIsNotNull(cookieRepo, "cookieRepo");
        Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");

        // Each line the logger emits goes through maskCredentialHeader before it reaches FMLog, so
        // header values that carry tokens or cookies are not written verbatim.
        loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(@NotNull String message) {
                Intrinsics.checkParameterIsNotNull(message, "message");
                FMLog.INSTANCE.v(maskCredentialHeader(message));
            }
        });
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Order matters here, because responses travel back through these interceptors in reverse.
        // As a result SetCookieInterceptor sees the response after
        // UnauthorizedErrorHandlerInterceptor may have replaced it with a retried one.
        clientBuilder.addInterceptor(new SetAuthHeaderNetworkInterceptor(cookieRepo));
        clientBuilder.addInterceptor(new SetCookieInterceptor(cookieRepo));
        clientBuilder.addInterceptor(new UnauthorizedErrorHandlerInterceptor(sessionRepo));
        clientBuilder.addInterceptor(loggingInterceptor);
        // The read timeout is raised to 60 seconds, while the connect and write timeouts keep
        // OkHttp's defaults.
        clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
        this.client = clientBuilder.build();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(new LiveDataCallAdapterFactory());
        builder.client(this.client);
        Retrofit retrofit = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(retrofit, "Retrofit.Builder()\n     …ent)\n            .build()");
        this.retrofit = retrofit;
        // The level lives on the interceptor and can be changed, so setting it after the client is
        // built still applies to every later call. BODY logs headers and bodies.
        loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
    }

    private static String maskCredentialHeader(String message) {
        int colon = message.indexOf(':');
        if (colon > 0) {
            String name = message.substring(0, colon).trim();
            if (name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Cookie")
                    || name.equalsIgnoreCase("Set-Cookie") || name.equalsIgnoreCase("X-Auth-Token")
                    || name.equalsIgnoreCase("Auth-Token")) {
                return name + ": ██";
            }
        }
        return message;
    }

    /**
     * Retrofit builds a dynamic proxy for the interface c, and each call made through it goes
     * through the client and interceptors configured above.
     */
    public final <T> T createService (@NotNull Class<T> c) {
        Intrinsics.checkParameterIsNotNull(c, "c");
        return this.retrofit.create(c);
    }

    @NotNull
    public final OkHttpClient getClient() {
        return this.client;
    }
}
