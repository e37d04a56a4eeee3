/*
 * Builds the OkHttpClient and Retrofit pair for calls made without an account token. A network
 * interceptor adds only the platform and application identifier headers, cookies from successful
 * responses are still stored, and no 401 handling is installed. Services come from createService
 * and share this single client. The header interceptor is a network interceptor while logging is
 * an application interceptor, so the logged requests do not show the headers it adds.
 */
package com.ixvobex.messenger.sdk.repository.network.api;

import com.ixvobex.messenger.sdk.repository.CookieRepo;
import com.ixvobex.messenger.sdk.repository.network.interceptor.SetCookieInterceptor;
import com.ixvobex.messenger.sdk.repository.network.interceptor.SetNoAuthHeaderNetworkInterceptor;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import okhttp3.logging.HttpLoggingInterceptor;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceGeneratorNoAuth {
    public final HttpLoggingInterceptor loggingInterceptor;

    @NotNull
    public final OkHttpClient client;

    @NotNull
    public final Retrofit retrofit;

    public ServiceGeneratorNoAuth(
            @NotNull CookieRepo cookieRepo,
            @NotNull String baseUrl) {
        Intrinsics.checkParameterIsNotNull(cookieRepo, "cookieRepo");
        Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");
        loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(@NotNull String message) {
                Intrinsics.checkParameterIsNotNull(message, "message");
                FMLog.INSTANCE.v(maskCredentialHeader(message));
            }
        });
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // As a network interceptor it runs once for each network request, including each redirect,
        // just before the request is sent.
        clientBuilder.addNetworkInterceptor(new SetNoAuthHeaderNetworkInterceptor());
        // A token stored here from a Set-Cookie header can later be read by
        // SetAuthHeaderNetworkInterceptor through getAccountAuthToken, provided both are given the
        // same repository.
        clientBuilder.addInterceptor(new SetCookieInterceptor(cookieRepo));
        clientBuilder.addInterceptor(loggingInterceptor);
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
        loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
    }

    /**
     * Masks lines the same way as in ServiceGenerator: "Set-Cookie: token=xyz" is logged as
     * "Set-Cookie: " followed by the placeholder, and non-credential lines pass through untouched.
     */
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
     * The returned proxy sends every call through the cookie-capturing, header-adding client built
     * above.
     */
    public final <T> T createService (@NotNull Class<T> c) {
        Intrinsics.checkParameterIsNotNull(c, "c");
        return this.retrofit.create(c);
    }

    @NotNull
    public final OkHttpClient getClient() {
        return this.client;
    }

    @NotNull
    public final Retrofit getRetrofit() {
        return this.retrofit;
    }
}
