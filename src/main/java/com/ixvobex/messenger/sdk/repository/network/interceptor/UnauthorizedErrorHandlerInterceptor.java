/*
 * Recovers from rejected sessions by checking the response after the request proceeds. A 401
 * triggers a synchronous re-authentication through SessionRepo. On success the socket service is
 * restarted and the request is sent once more with the new token in Auth-Token; on failure an
 * account-expired broadcast goes out and the 401 is returned. The retry calls chain.proceed again,
 * so it passes only through the interceptors after this one, not back through the header
 * interceptor.
 */
package com.ixvobex.messenger.sdk.repository.network.interceptor;

import android.content.Intent;

import com.ixvobex.messenger.sdk.constants.FMConstants;
import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.SessionRepo;
import com.ixvobex.messenger.sdk.repository.network.socket.FMSocketService;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Request;
import okhttp3.Response;

public final class UnauthorizedErrorHandlerInterceptor implements Interceptor, KoinComponent {
    @NotNull
    public SessionRepo sessionRepo;

    public UnauthorizedErrorHandlerInterceptor(@NotNull SessionRepo sessionRepo) {
        Intrinsics.checkParameterIsNotNull(sessionRepo, "sessionRepo");
        this.sessionRepo = sessionRepo;
    }

    /**
     * The broadcast carries only the action from FMConstants.AccountExpired. It is sent through
     * the application context held by CorePreferences, so any receiver registered for that action
     * is notified.
     */
    private final void sendUnauthorisedBroadcast() {
        Intent intent = new Intent();
        intent.setAction(FMConstants.AccountExpired.getAction());
        CorePreferences.INSTANCE.getApplicationContext().sendBroadcast(intent);
    }

    @NotNull
    public final SessionRepo getSessionRepo() {
        return this.sessionRepo;
    }

    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        FMLog.INSTANCE.v("UnauthorizedErrorHandlerInterceptor->intercept");
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Only 401 is handled; every other status passes through unchanged.
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            try {
                // isLoggedIn only decides whether this message is logged, and re-authentication
                // below runs either way.
                if (this.sessionRepo.isLoggedIn()) {
                    FMLog.INSTANCE.i("Try to re-authenticate");
                }
                try {
                    FMLog.INSTANCE.i(request.url().toString());
                } catch (Exception ex) {
                    FMLog.INSTANCE.e(ex.toString());
                }
                // Blocks the OkHttp calling thread until SessionRepo returns a token or null.
                String token = sessionRepo.reAuthenticateSync();
                if (token == null) {
                    FMLog.INSTANCE.i("Authentication failed");
                    sendUnauthorisedBroadcast();
                    return response;
                }
                FMLog.INSTANCE.i("ReAuthentication was successful, retry original call with new cookie");
                FMSocketService.Companion.getInstance().disconnect();
                FMSocketService.Companion.getInstance().connect();
                Request.Builder builder = request.newBuilder();
                // header replaces any existing Auth-Token value, and the method and body are
                // copied from the original, so a POST is resent with the same body.
                builder.header("Auth-Token", token);
                builder.method(request.method(), request.body());
                Request newRequest = builder.build();
                // The first response is closed only after the retry returns. A retried 401 is
                // handed back as it is without another re-authentication, so the retry cannot
                // loop.
                Response retriedResponse = chain.proceed(newRequest);
                response.close();
                response = retriedResponse;
            } catch (Exception e) {
                FMLog.INSTANCE.e(e.toString());
            }
        }
        return response;
    }

    public final void setSessionRepo(@NotNull SessionRepo sessionRepo) {
        Intrinsics.checkParameterIsNotNull(sessionRepo, "<set-?>");
        this.sessionRepo = sessionRepo;
    }

    /**
     * Delegates to KoinComponent's default implementation, which gives this interceptor access to
     * the global Koin container.
     */
    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
