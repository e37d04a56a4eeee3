package unnamed;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

public final class ApiClient {

    public final HttpLoggingInterceptor loggingInterceptor;

    @NotNull
    public final OkHttpClient okHttpClient;

    @NotNull
    public final Retrofit retrofit;

    /**
     * Builds one OkHttp client and one Retrofit instance. Every service from createService shares
     * them.
     */
    public ApiClient(@NotNull TokenStore cookieRepo, @NotNull String baseUrl, @NotNull String appVersion, int appVersionCode, @NotNull String appID) {
        this.loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());

        OkHttpClient.Builder oKHttpClientBuilder = new OkHttpClient.Builder();
        oKHttpClientBuilder.b(new AppHeadersInterceptor(appVersion, appVersionCode, appID));
        oKHttpClientBuilder.a(new SetCookieInterceptor2(cookieRepo));
        oKHttpClientBuilder.a(new UpgradeRequiredInterceptor());
        // The logging interceptor is added as a shared object, so the BODY level set below still
        // applies after build.
        oKHttpClientBuilder.a(this.loggingInterceptor);
        oKHttpClientBuilder.a(40L, TimeUnit.SECONDS);
        this.okHttpClient = oKHttpClientBuilder.a();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.a(retrofit2.converter.gson.GsonConverterFactory.create());
        builder.a(new HtmlConverterFactory());
        builder.a(this.okHttpClient);
        Retrofit build = builder.a();
        this.retrofit = build;
        // BODY level logs headers and full request and response bodies.
        this.loggingInterceptor.a(HttpLoggingInterceptor.Level.BODY);
    }

    public final <T> T createService(@NotNull Class<T> cls) {
        return this.retrofit.create(cls);
    }
}
