/*
 * Implements CookieRepo by passing each getter and setter straight to the shared
 * CorePreferences.INSTANCE singleton. The class keeps no state of its own, so any two instances
 * read and write the same stored values.
 */
package com.ixvobex.messenger.sdk.repository;

import com.ixvobex.messenger.sdk.preferences.CorePreferences;

import org.jetbrains.annotations.Nullable;

public final class CookieRepoImpl
        implements CookieRepo {
    @Override
    public void setAccountAuthToken(@Nullable String accountAuthToken) {
        // A null token is passed through unchanged to CorePreferences, which decides what storing
        // null means.
        CorePreferences.INSTANCE.setAuthToken(accountAuthToken);
    }

    @Override
    @Nullable
    public String getAccountAuthToken() {
        // Returns whatever the last setAuthToken call stored, no matter which instance made that
        // call.
        return CorePreferences.INSTANCE.getAuthToken();
    }

    @Override
    @Nullable
    public String getAppBundleId() {
        return CorePreferences.INSTANCE.getAppBundleId();
    }

    @Override
    public void setAppBundleId(@Nullable String appBundleId) {
        CorePreferences.INSTANCE.setAppBundleId(appBundleId);
    }

    @Override
    @Nullable
    public String getApplicationId() {
        return CorePreferences.INSTANCE.getApplicationId();
    }

    @Override
    public void setApplicationId(@Nullable String applicationId) {
        CorePreferences.INSTANCE.setApplicationId(applicationId);
    }

    @Override
    @Nullable
    public String getDeviceId() {
        return CorePreferences.INSTANCE.getDeviceId();
    }

    @Override
    public void setDeviceId(@Nullable String deviceId) {
        CorePreferences.INSTANCE.setDeviceId(deviceId);
    }
}
