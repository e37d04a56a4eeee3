/*
 * Logs in with a username and password and saves what the server returns into CorePreferences.
 * createCall builds an AuthPost with the device and the credentials and sends it through
 * AuthenticationService.login. saveCallResult then copies the account, the access token, the
 * refresh token and the device ID one at a time into preferences. The device ID saved here is read
 * back by the next createCall, so later logins from this device reuse the ID the server gave out.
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

public final class LoginNetworkResource extends FMNetworkResource<FMAccountHolder> {

    private final String username;
    private final String password;
    private final AuthenticationService sessionService;
    private final AppExecutors appExecutors;

    public LoginNetworkResource(String username, String password, AuthenticationService sessionService, AppExecutors appExecutors, @NotNull AppExecutors appExecutors2) {
        super(appExecutors2);
        this.username = username;
        this.password = password;
        this.sessionService = sessionService;
        this.appExecutors = appExecutors;
    }

    @NotNull
    @Override
    public LiveData<ApiResponse<FMAccountHolder>> createCall() {
        AuthPost authPost = new AuthPost();

        FMDevice device = new FMDevice();
        String currentDeviceID = CorePreferences.INSTANCE.getCurrentDeviceID();
        if (currentDeviceID != null) {
            device.setDeviceID(currentDeviceID);
        }

        // The display name is the platform brand and model joined by one space, so brand X and
        // model Y give "X Y".
        device.setDisplayName(Build.BRAND + " " + Build.MODEL);
        authPost.setDevice(device);
        authPost.setType(AuthType.USERNAME_PASSWORD);
        authPost.setUsername(username);
        authPost.setPassword(password);

        return sessionService.login(authPost);
    }

    @Override
    public void saveCallResult(@Nullable FMAccountHolder item) {
        FMLog.INSTANCE.i("Successfully logged in with username and password");

        // Each field is written only when it is non-null. A null item, or a partial response,
        // leaves the values already stored in preferences unchanged instead of overwriting them
        // with null.
        if ((item != null ? item.getAccount() : null) != null) {
            CorePreferences corePreferences = CorePreferences.INSTANCE;
            FMAccount account = item.getAccount();
            if (account == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            corePreferences.setAccount(account);
        }

        AuthTokens accessTokens = item != null ? item.getAuthTokens() : null;
        // The access token is saved through setAuthToken only when the holder has tokens and the
        // access token itself is non-null.
        if ((accessTokens != null ? accessTokens.getAccessToken() : null) != null) {
            CorePreferences corePreferences = CorePreferences.INSTANCE;
            AuthTokens authTokens = item.getAuthTokens();
            if (authTokens == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            corePreferences.setAuthToken(authTokens.getAccessToken());
        }

        AuthTokens refreshTokens = item != null ? item.getAuthTokens() : null;
        // The refresh token is checked separately from the access token, so a response that has
        // only one of the two updates only that preference.
        if ((refreshTokens != null ? refreshTokens.getRefreshToken() : null) != null) {
            CorePreferences corePreferences = CorePreferences.INSTANCE;
            AuthTokens authTokens = item.getAuthTokens();
            if (authTokens == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            corePreferences.setReAuthToken(authTokens.getRefreshToken());
        }

        FMDevice currentDevice = item != null ? item.getDevice() : null;
        if ((currentDevice != null ? currentDevice.getDeviceID() : null) != null) {
            CorePreferences corePreferences = CorePreferences.INSTANCE;
            FMDevice fmDevice = item.getDevice();
            if (fmDevice == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            corePreferences.setCurrentDeviceID(fmDevice.getDeviceID());

        }


    }

}
