/*
 * Assembles one OkHttp client and one Retrofit instance from the session and token stores, base
 * URL and app identity values, then creates service implementations from them. Requests pass
 * through the five interceptors in the order they are added, and responses come back through them
 * in reverse. Response bodies go either to the HTML converter or to a Gson instance that reads
 * every String through HtmlAdapter.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.l4b.app.repository.network.HtmlAdapter;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public final HttpLoggingInterceptor loggingInterceptor;
    @NotNull
    public final OkHttpClient okHttpClient;
    /**
     * Not final, but Retrofit captured this instance when the Gson converter was built, so
     * assigning a new Gson later does not change how responses are parsed.
     */
    public Gson gson;
    public final Retrofit retrofit;

    public final <T> T createService(@NotNull Class<T> c) {
        Intrinsics.checkParameterIsNotNull(c, "c");
        // Each call builds a new proxy for the interface from the shared Retrofit instance, so all
        // services share one client and its interceptors.
        return retrofit.create(c);
    }

    public ApiClient(@NotNull AccountRepository sessionRepo, @NotNull TokenStore cookieRepo, @NotNull String baseUrl, @NotNull String appVersion, int appBuild, @NotNull String appID) {
        Intrinsics.checkParameterIsNotNull(sessionRepo, "sessionRepo");
        Intrinsics.checkParameterIsNotNull(cookieRepo, "cookieRepo");
        Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");
        Intrinsics.checkParameterIsNotNull(appVersion, "appVersion");
        Intrinsics.checkParameterIsNotNull(appID, "appID");
        this.loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new SessionHeaderInterceptor(cookieRepo, appVersion, appBuild, appID));
        clientBuilder.addInterceptor(new SessionCookieInterceptor(cookieRepo));
        clientBuilder.addInterceptor(new SessionReauthInterceptor(sessionRepo));
        clientBuilder.addInterceptor(new UpgradeRequiredInterceptor());
        // Added last among the application interceptors, so it logs each request after the earlier
        // ones have changed it and sees each response before they do.
        clientBuilder.addInterceptor(this.loggingInterceptor);
        // The 40-second limit covers the whole call, from connecting through reading the body.
        clientBuilder.callTimeout(40L, TimeUnit.SECONDS);
        this.okHttpClient = clientBuilder.build();
        this.gson = (new GsonBuilder()).registerTypeAdapter(String.class, new HtmlAdapter()).create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        // The HTML converter takes only String answers, so it is added before the Gson converter,
        // which accepts every type.
        retrofitBuilder.addConverterFactory(new HtmlConverterFactory());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        // The services return LiveData<ApiResult<T>>.
        retrofitBuilder.addCallAdapterFactory(new LiveDataCallAdapterFactory());
        retrofitBuilder.client(okHttpClient);
        Retrofit built = retrofitBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull(built, "Retrofit.Builder()\n     \u2026ent)\n            .build()");
        this.retrofit = built;
        // Set after the client is built; this still works because the client holds this same
        // interceptor object, and BODY sends every header and body line to HttpLogger.
        this.loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    }
}
