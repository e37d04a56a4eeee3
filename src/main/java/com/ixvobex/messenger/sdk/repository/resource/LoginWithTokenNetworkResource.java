/*
 * Logs in with an access token rather than a password, then saves the account and tokens from the
 * response into CorePreferences. createCall builds an AuthPost of TOKEN type that carries this
 * device's identity. saveCallResult copies each non-null piece into preferences. The device ID in
 * the response is not written back here, so the stored device ID stays as it was.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import android.os.Build;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.constant.AuthType;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.models.AuthPost;
import com.ixvobex.messenger.sdk.repository.models.AuthTokens;
import com.ixvobex.messenger.sdk.repository.models.FMAccount;
import com.ixvobex.messenger.sdk.repository.models.FMAccountHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMDevice;
import com.ixvobex.messenger.sdk.repository.network.AuthenticationService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LoginWithTokenNetworkResource extends FMNetworkResource<FMAccountHolder> {

    private final String authToken;
    private final AuthenticationService sessionService;
    private final AppExecutors appExecutors;

    public LoginWithTokenNetworkResource(String authToken, AuthenticationService sessionService, AppExecutors appExecutors, @NotNull AppExecutors appExecutors2) {
        super(appExecutors2);
        this.authToken = authToken;
        this.sessionService = sessionService;
        this.appExecutors = appExecutors;
    }

    @NotNull
    @Override
    public LiveData<ApiResponse<FMAccountHolder>> createCall() {
        AuthPost authPost = new AuthPost();

        FMDevice device = new FMDevice();
        // The stored device ID, when present, lets the server match this login to a device it
        // already knows; with none stored the device is sent without an ID.
        String currentDeviceID = CorePreferences.INSTANCE.getCurrentDeviceID();
        if (currentDeviceID != null) {
            device.setDeviceID(currentDeviceID);
        }

        // The display name is brand and model separated by a space, for example brand X and model
        // Y give "X Y".
        device.setDisplayName(Build.BRAND + " " + Build.MODEL);
        authPost.setDevice(device);

        // The type tells the server to read the access-token field of the request; no username or
        // password is set here.
        authPost.setType(AuthType.TOKEN);
        authPost.setAccessToken(authToken);

        return sessionService.login(authPost);
    }

    @Override
    public void saveCallResult(@Nullable FMAccountHolder item) {
        FMLog.INSTANCE.i("Successfully logged in with token");

        // Only a non-null account replaces the stored one; a null item leaves every preference
        // untouched.
        if ((item != null ? item.getAccount() : null) != null) {
            CorePreferences corePreferences = CorePreferences.INSTANCE;
            FMAccount account = item.getAccount();
            if (account == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            corePreferences.setAccount(account);
        }

        // A new access token overwrites the stored one only when the response carries a non-null
        // value, so the token passed in is not saved directly.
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

        // The refresh token is handled on its own, so a response without one keeps the refresh
        // token already in preferences.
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
