package unnamed;

import java.net.HttpCookie;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class SessionCookieInterceptor implements Interceptor {

    @NotNull
    public TokenStore cookieRepository;

    @NotNull
    @Override
    public final Response intercept(@NotNull Interceptor.Chain chain) throws java.io.IOException {
        Logger2.d("SetCookieInterceptor->intercept");
        Response response = chain.proceed(chain.request());
        // A response is inspected only when it is successful and a Set-Cookie header is present; any
        // other response is returned as received.
        if (response.isSuccessful() && response.headers().names().contains("Set-Cookie")) {
            String value = response.header("Set-Cookie");
            if (value != null) {
                List<HttpCookie> cookies = HttpCookie.parse(value);
                // Only the first parsed cookie's value is kept.
                String cookie = cookies.get(0).getValue();

                // Store the cookie for future use
                TokenStore repository = cookieRepository;

                // A null or blank value is stored as well.
                repository.setAccountAuthToken(cookie);
                Logger2.d("New cookie set");
                return response;

            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        return response;
    }

    public SessionCookieInterceptor(@NotNull TokenStore cookieRepo) {
        super();
        this.cookieRepository = cookieRepo;
    }
}
