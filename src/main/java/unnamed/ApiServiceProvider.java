/*
 * Lazily builds one Retrofit EpgApi client with an OkHttp logging interceptor and a 100-second
 * call timeout, then hands that same instance to every later caller.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

public class ApiServiceProvider {

    public static volatile EpgApi apiService = null;

    public static EpgApi getApiService() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once it is
        // set, and the re-check inside the lock stops two racing threads from each building a
        // client.
        if (apiService == null) {
            synchronized (Retrofit.class) {
                if (apiService != null) {
                    return apiService;
                }
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> px2.d(message));
                interceptor.level(HttpLoggingInterceptor.Level.BODY);
                OkHttpClient.Builder okhttp = new OkHttpClient.Builder();
                OkHttpClient client;
                okhttp.addInterceptor(interceptor);
                okhttp.callTimeout(100L, TimeUnit.SECONDS);
                client = okhttp.build();

                Retrofit.Builder builder =
                        new Retrofit.Builder();
                builder.baseUrl("https://aws.amazon.com/s3/");
                // Retrofit tries converter factories in the order they were added, so
                // HtmlConverterFactory gets the first chance at each type before Gson does.
                builder.addConverterFactory(new HtmlConverterFactory());
                builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
                builder.client(client);

                Retrofit retrofit = builder.build();
                apiService = retrofit.create(EpgApi.class);
            }
        }
        return apiService;
    }
}
