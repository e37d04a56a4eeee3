/*
 * OkHttp interceptor that copies each outgoing request and adds app version, OS name "android",
 * build number and app id headers before passing it down the chain. The two session tokens are
 * read from TokenStore on every request, so a token stored or cleared later applies to the next
 * call without rebuilding the client.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class SessionHeaderInterceptor implements Interceptor {
    @NotNull
    public TokenStore sessionRepo;
    @NotNull
    public String appVersion;
    public int appBuild;
    @NotNull
    public String appId;

    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        Request.Builder newBuilder = chain.request().newBuilder();
        newBuilder.addHeader("App-Version", this.appVersion);
        newBuilder.addHeader("Os-Name", "android");
        newBuilder.addHeader("App-Build", String.valueOf(this.appBuild));
        newBuilder.addHeader("App-Id", this.appId);
        // Each token header is added only when its value is non-null; addHeader appends, so a
        // header of the same name already on the request is kept alongside.
        String accountAuthToken = this.sessionRepo.getAccountAuthToken();
        if (accountAuthToken != null) {
            newBuilder.addHeader("X-Auth-Token", accountAuthToken);
        }

        String workspaceToken = this.sessionRepo.getToken();
        if (workspaceToken != null) {
            newBuilder.addHeader("Workspace-Token", workspaceToken);
        }

        return chain.proceed(newBuilder.build());
    }

    public SessionHeaderInterceptor(@NotNull TokenStore sessionRepo, @NotNull String appVersion, int appBuild, @NotNull String appId) {
        Intrinsics.checkNotNullParameter(sessionRepo, "sessionRepo");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(appId, "appID");
        this.sessionRepo = sessionRepo;
        this.appVersion = appVersion;
        this.appBuild = appBuild;
        this.appId = appId;
    }
}
