package com.ixvobex.messenger.sdk.repository;

import org.jetbrains.annotations.Nullable;

/**
 * The {@code CookieRepo} interface gives access to the stored auth token and the app and device identifiers.
 *
 */
public interface CookieRepo {

    /**
     * Returns the auth token
     *
     * @return is the auth token as a String
     */
    @Nullable
    String getAccountAuthToken();

    /**
     * Stores account auth token
     *
     * @param accountAuthToken the account auth token, can be null
     */
    void setAccountAuthToken(@Nullable String accountAuthToken);

    /**
     * Returns the app bundle id
     *
     * @return is the app bundle id as a String
     */
    @Nullable
    String getAppBundleId();

    /**
     * Sets the app bundle id
     *
     * @param appBundleId can be null
     */
    void setAppBundleId(@Nullable String appBundleId);

    /**
     * Returns the application ID
     *
     * @return The application ID
     */
    @Nullable
    String getApplicationId();

    /**
     * Sets the application ID
     *
     * @param applicationId Application ID
     */
    void setApplicationId(@Nullable String applicationId);

    /**
     * Returns the device ID
     *
     * @return The device ID
     */
    @Nullable
    String getDeviceId();

    /**
     * Sets the device ID
     *
     * @param deviceId Device ID
     */
    void setDeviceId(@Nullable String deviceId);
}
