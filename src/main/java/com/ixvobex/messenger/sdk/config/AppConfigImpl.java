/*
 * Holds the active FMConfig and copies its values into CorePreferences when it is set. Reads and
 * base URL updates throw IllegalStateException until a config has been set.
 */
package com.ixvobex.messenger.sdk.config;

import com.ixvobex.messenger.sdk.preferences.CorePreferences;

import org.jetbrains.annotations.NotNull;

public final class AppConfigImpl implements AppConfig {

    public FMConfig config;

    @Override
    @NotNull
    public FMConfig getAppConfig() {
        // A null config means no config has been set yet.
        if (config == null) {
            throw new IllegalStateException("SDK has not been initialised.");
        }
        return config;
    }

    @Override
    public void setAppConfig(@NotNull FMConfig config) {
        CorePreferences.INSTANCE.setDatabasePassword(config.getDatabasePassword());
        CorePreferences.INSTANCE.setMessageQueueEnabled(config.getSendMessageOnQueue());
        CorePreferences.INSTANCE.setIncludeSystemMessagesLastMessageEnabled(config.getIncludeSystemMessageAsLastMessage());
        CorePreferences.INSTANCE.setApplicationId(config.getApplicationToken());
        // An empty base or socket URL leaves the URL already stored in CorePreferences unchanged,
        // while the config object itself keeps the empty string.
        if (config.getBaseURL().length() > 0) {
            CorePreferences.INSTANCE.setCurrentServerUrl(config.getBaseURL());
        }
        if (config.getSocketURL().length() > 0) {
            CorePreferences.INSTANCE.setCurrentSocketUrl(config.getSocketURL());
        }
        // Assigned last, so getAppConfig keeps returning the previous config if any preference
        // write above throws.
        this.config = config;
    }

    @Override
    public void updateBaseURL(@NotNull String baseURL) {
        if (config == null) {
            throw new IllegalStateException("SDK has not been initialised.");
        } else {
            config.setBaseURL(baseURL);
            CorePreferences.INSTANCE.setCurrentServerUrl(baseURL);
        }
    }
}
