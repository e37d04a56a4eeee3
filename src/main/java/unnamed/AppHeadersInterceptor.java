/*
 * OkHttp interceptor that rebuilds each outgoing request with four identifying headers (app
 * version, build number, app id and a fixed OS name of "android") and passes the copy on through
 * the chain.
 */
package unnamed;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AppHeadersInterceptor implements Interceptor {

    @NotNull
    public String appVersion;

    public int appBuild;

    @NotNull
    public String appId;

    public AppHeadersInterceptor(@NotNull String appVersion, int appBuild, @NotNull String appID) {
        this.appBuild = appBuild;
        this.appVersion = appVersion;
        this.appId = appID;
    }

    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        // addHeader appends rather than replaces, so a header of the same name already on the
        // request is kept alongside this one.
        request.addHeader("App-Version", this.appVersion);
        request.addHeader("Os-Name", "android");
        // The build number is sent as its decimal text, e.g. 42 becomes "42".
        request.addHeader("App-Build", String.valueOf(this.appBuild));
        request.addHeader("App-Id", this.appId);
        return chain.proceed(request.build());
    }

}
