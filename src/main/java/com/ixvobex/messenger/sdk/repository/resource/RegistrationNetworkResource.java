/*
 * Registers a new account with a username and password, then saves the returned account and tokens
 * into CorePreferences the same way a login does. createCall sends an AuthPost through
 * AuthenticationService.register. saveCallResult writes each non-null piece of the returned holder
 * into preferences. No device is attached to the request and no device ID is saved, so the stored
 * device ID is left unchanged.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.constant.AuthType;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.models.AuthPost;
import com.ixvobex.messenger.sdk.repository.models.AuthTokens;
import com.ixvobex.messenger.sdk.repository.models.FMAccount;
import com.ixvobex.messenger.sdk.repository.models.FMAccountHolder;
import com.ixvobex.messenger.sdk.repository.network.AuthenticationService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationNetworkResource extends FMNetworkResource<FMAccountHolder> {

    private final String username;
    private final String password;
    private final AuthenticationService sessionService;
    private final AppExecutors appExecutors;

    public RegistrationNetworkResource(String username, String password, AuthenticationService sessionService, AppExecutors appExecutors, @NotNull AppExecutors appExecutors2) {
        super(appExecutors2);
        this.username = username;
        this.password = password;
        this.sessionService = sessionService;
        this.appExecutors = appExecutors;
    }

    @NotNull
    @Override
    public LiveData<ApiResponse<FMAccountHolder>> createCall() {
        // Only the type and the credentials are set. Unlike the login requests no FMDevice is
        // attached, so registration does not send or read the stored device ID.
        AuthPost authPost = new AuthPost();

        authPost.setType(AuthType.USERNAME_PASSWORD);
        authPost.setUsername(username);
        authPost.setPassword(password);

        return sessionService.register(authPost);
    }

    @Override
    public void saveCallResult(@Nullable FMAccountHolder item) {
        FMLog.INSTANCE.i("Successfully registered");

        // A null item or a missing account skips this write and keeps any account already stored.
        if ((item != null ? item.getAccount() : null) != null) {
            CorePreferences corePreferences = CorePreferences.INSTANCE;
            FMAccount account = item.getAccount();
            if (account == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            corePreferences.setAccount(account);
        }

        // The access token is saved only when both the token holder and its access token are
        // non-null.
        AuthTokens accessTokens = item != null ? item.getAuthTokens() : null;
        if ((accessTokens != null ? accessTokens.getAccessToken() : null) != null) {
            CorePreferences corePreferences = CorePreferences.INSTANCE;
            AuthTokens authTokens = item.getAuthTokens();
            if (authTokens == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            corePreferences.setAuthToken(authTokens.getAccessToken());
        }

        // The refresh token is checked on its own, so a response with just an access token leaves
        // the stored refresh token in place.
        AuthTokens refreshTokens = item != null ? item.getAuthTokens() : null;
        if ((refreshTokens != null ? refreshTokens.getRefreshToken() : null) != null) {
            CorePreferences corePreferences = CorePreferences.INSTANCE;
            AuthTokens authTokens = item.getAuthTokens();
            if (authTokens == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            corePreferences.setReAuthToken(authTokens.getRefreshToken());
        }

    }

}
