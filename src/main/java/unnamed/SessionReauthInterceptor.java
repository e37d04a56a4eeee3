/*
 * An OkHttp interceptor that watches for HTTP 401 and, through the injected AccountRepository,
 * fetches a fresh token synchronously. On success the request is sent again with the token in
 * X-Auth-Token, and the retry's response replaces the first one. On failure the session is
 * refreshed, the user is logged out, SessionEventManager is notified, and the 401 goes back to the
 * caller. Exceptions raised in this handling are logged, and the response held at that point is
 * returned.
 */
package unnamed;

import com.l4b.app.repository.models.Account;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SessionReauthInterceptor implements Interceptor, KoinComponent {
    
    @NotNull
    public AccountRepository sessionRepo;
    
    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
    
    // On a 401 response, re-authenticates and retries the request once with the new token.
    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Logger2.debug("UnauthorizedErrorHandlerInterceptor->intercept");
        
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        
        if (originalResponse.code() == 401) {
            try {
                // Whether the user is logged in only changes what is logged. Re-authentication
                // runs either way.
                if (sessionRepo.isLoggedIn()) {
                    Logger2.info("Try to re-authenticate");
                }
                try {
                    Logger2.info(request.url().toString());
                } catch (Exception exception) {
                    Logger2.error(exception);
                }
        
                Account account = sessionRepo.reAuthenticateSync();
        
                String apiKey = account != null ? account.getAuthToken() : null;
        
                // A null account or a null token both count as failure. Refresh runs before
                // logout, and the event fires last.
                if (apiKey == null) {
                    Logger2.info("Authentication failed");
                    sessionRepo.refreshSession();
                    sessionRepo.logout();
            
                    SessionEventManager.INSTANCE.onAuthenticationFailed();
                    return originalResponse;
                } else {
                    Logger2.info("ReAuthentication was successful, retry original call with new cookie");
                    Request.Builder builder = request.newBuilder();
                    builder.header("X-Auth-Token", apiKey);
                    // Keeps the original method and body. chain.proceed passes the request only to
                    // the interceptors after this one, so a second 401 from the retry is returned
                    // as is.
                    builder.method(request.method(), request.body());
                    Response retriedResponse = chain.proceed(builder.build());
                    // Closes the first response before replacing it, so its body and connection
                    // are released. OkHttp expects every response it returns to be closed.
                    originalResponse.close();
                    originalResponse = retriedResponse;
                }
            } catch (Exception e) {
                Logger2.error(e);
            }
        }
        
        return originalResponse;
    }
    
    
    public SessionReauthInterceptor(@NotNull AccountRepository sessionRepo) {
        Intrinsics.checkParameterIsNotNull(sessionRepo, "sessionRepo");
        this.sessionRepo = sessionRepo;
    }
    
    
}
