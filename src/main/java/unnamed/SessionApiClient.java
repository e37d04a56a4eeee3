/*
 * Builds one OkHttp client and one Retrofit instance for session calls, and createService turns an
 * API interface into an implementation. Requests pass through cookie, upgrade-check and logging
 * interceptors in that order. App headers are added at the network level. Responses are converted
 * by an HTML converter before Gson is tried.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

public final class SessionApiClient {

    public final HttpLoggingInterceptor loggingInterceptor;

    @NotNull
    public final OkHttpClient okHttpClient;

    @NotNull
    public final Retrofit retrofit;

    public SessionApiClient(@NotNull TokenStore cookieRepo, @NotNull String baseUrl, @NotNull String appVersion, int appVersionCode, @NotNull String appID) {
        this.loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());

        OkHttpClient.Builder oKHttpClientBuilder = new OkHttpClient.Builder();
        // As a network interceptor it runs after all application interceptors, so the logging
        // interceptor never sees these headers.
        oKHttpClientBuilder.addNetworkInterceptor(new AppHeadersInterceptor(appVersion, appVersionCode, appID));
        // Application interceptors run in the order added: cookie first, then upgrade check, then
        // logging, which sees the request after the first two.
        oKHttpClientBuilder.addInterceptor(new SessionCookieInterceptor(cookieRepo));
        oKHttpClientBuilder.addInterceptor(new UpgradeRequiredInterceptor());
        oKHttpClientBuilder.addInterceptor(this.loggingInterceptor);
        // The 40-second limit covers the whole call, including connecting, redirects and reading
        // the body.
        oKHttpClientBuilder.callTimeout(40L, TimeUnit.SECONDS);
        this.okHttpClient = oKHttpClientBuilder.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        // Retrofit uses the first converter factory that accepts a type, so HtmlConverterFactory
        // is asked before Gson.
        builder.addConverterFactory(new HtmlConverterFactory());
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        // SessionService's calls answer LiveData<ApiResult<T>>, as ApiClient's services do.
        builder.addCallAdapterFactory(new LiveDataCallAdapterFactory());
        builder.client(this.okHttpClient);
        Retrofit build = builder.build();
        this.retrofit = build;
        // Setting the level after build still works, because the client holds this same
        // interceptor instance. Full request and response bodies get logged.
        this.loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
    }

    public final <T> T createService(@NotNull Class<T> cls) {
        return this.retrofit.create(cls);
    }
}
