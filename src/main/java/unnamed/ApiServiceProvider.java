package unnamed;

import java.util.concurrent.TimeUnit;

public class ApiServiceProvider {

    public static EpgApi apiService = null;

    /**
     * Builds the HTTP client and API service on the first call and caches the service in
     * apiService. Later calls return the cached instance.
     */
    public static EpgApi getApiService() {
        if (apiService == null) {
            synchronized (mw2.class) {
                // Each log message from the interceptor is forwarded to px2.d.
                on2 interceptor = new on2(message -> px2.d(message));
                interceptor.b(on2.a.BODY);
                hk2.a okhttp = new hk2.a();
                hk2 client;
                okhttp.a(interceptor);
                okhttp.a(100L, TimeUnit.SECONDS);
                client = okhttp.a();

                mw2.b builder =
                        new mw2.b();
                builder.a("https://aws.amazon.com/s3/");
                builder.a(rw2.a());
                builder.a(new HtmlConverterFactory());
                builder.a(client);

                mw2 retrofit = builder.a();
                apiService = retrofit.a(EpgApi.class);
            }
        }
        return apiService;
    }
}
