/*
 * Declares reading, replacing and base-URL updating of the SDK's active configuration.
 */
package com.ixvobex.messenger.sdk.config;

import org.jetbrains.annotations.NotNull;

public interface AppConfig {

    @NotNull
    FMConfig getAppConfig();

    void setAppConfig(@NotNull FMConfig config);

    void updateBaseURL(@NotNull String baseURL);

}
