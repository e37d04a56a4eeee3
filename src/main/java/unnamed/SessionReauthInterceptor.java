package unnamed;

import com.l4b.app.repository.models.Account;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.KoinComponent;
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
    public Response intercept(@NotNull Interceptor.Chain chain) {
        Intrinsics.d(chain, "chain");
        Logger2.debug("UnauthorizedErrorHandlerInterceptor->intercept");
        
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        
        // Only a 401 triggers re-authentication. The retried call is not checked again, so a
        // second 401 is returned unchanged.
        if (originalResponse.i() == 401) {
            try {
                if (sessionRepo.isLoggedIn()) {
                    Logger2.info("Try to re-authenticate");
                }
                // This has its own try so that a failure while logging the request does not stop
                // re-authentication.
                try {
                    Logger2.info(request.d().toString());
                } catch (Exception exception) {
                    Logger2.error(exception);
                }
        
                Account account = sessionRepo.reAuthenticateSync();
        
                String apiKey = account != null ? account.getAuthToken() : null;
        
                // When no token comes back, the session is refreshed and then logged out, the
                // app-wide handler is told, and the original 401 is returned.
                if (apiKey == null) {
                    Logger2.info("Authentication failed");
                    sessionRepo.refreshSession();
                    sessionRepo.logout();
            
                    AuthFailureHandler.instance.onAuthenticationFailed();
                    return originalResponse;
                } else {
                    Logger2.info("ReAuthentication was successful, retry original call with new cookie");
                    Request.Builder builder = request.g();
                    builder.b("X-Auth-Token", apiKey);
                    builder.a(request.f(), request.a());
                    originalResponse = chain.proceed(builder.a());
                }
            } catch (Exception e) {
                // Any exception during re-authentication or the retry is logged and swallowed. The
                // caller then gets the 401, or the retried response if the retry already
                // completed.
                Logger2.error(e);
            }
        }
        
        return originalResponse;
    }
    
    
    public SessionReauthInterceptor(@NotNull AccountRepository sessionRepo) {
        Intrinsics.d(sessionRepo, "sessionRepo");
        this.sessionRepo = sessionRepo;
    }
    
    
}
