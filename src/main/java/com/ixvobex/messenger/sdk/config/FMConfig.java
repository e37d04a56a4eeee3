/*
 * Carries the SDK's start-up settings: an application token, a database password, server and
 * socket URLs, and three boolean flags. Instances are filled through the nested Builder, whose
 * build rejects an empty token, and AppConfigImpl.setAppConfig copies every value except the
 * logging flag into preferences. Fields are public and mutable, so the builder's setters and later
 * calls such as updateBaseURL change the same object.
 */
package com.ixvobex.messenger.sdk.config;

import org.jetbrains.annotations.NotNull;

public final class FMConfig {

    /**
     * Defaults to false, and AppConfigImpl does not copy this flag into preferences.
     */
    public boolean logsEnabled;

    @NotNull
    public String applicationToken = "";

    @NotNull
    public String databasePassword = "";

    /**
     * Empty by default. AppConfigImpl treats an empty base or socket URL as not given and keeps
     * the URL stored earlier.
     */
    @NotNull
    public String baseURL = "";

    @NotNull
    public String socketURL = "";

    /**
     * Both flags default to true, so they stay on unless the builder turns them off.
     */
    public boolean sendMessageOnQueue = true;
    public boolean includeSystemMessageAsLastMessage = true;

    public final boolean getLogsEnabled() {
        return logsEnabled;
    }

    public final void setLogsEnabled(boolean logsEnabled) {
        this.logsEnabled = logsEnabled;
    }

    @NotNull
    public final String getApplicationToken() {
        return applicationToken;
    }

    public final void setApplicationToken(@NotNull String applicationToken) {
        this.applicationToken = applicationToken;
    }

    @NotNull
    public final String getDatabasePassword() {
        return databasePassword;
    }

    public final void setDatabasePassword(@NotNull String databasePassword) {
        this.databasePassword = databasePassword;
    }

    @NotNull
    public final String getBaseURL() {
        return baseURL;
    }

    public final void setBaseURL(@NotNull String baseURL) {
        this.baseURL = baseURL;
    }

    public final boolean getSendMessageOnQueue() {
        return sendMessageOnQueue;
    }

    public final void setSendMessageOnQueue(boolean sendMessageOnQueue) {
        this.sendMessageOnQueue = sendMessageOnQueue;
    }

    public final boolean getIncludeSystemMessageAsLastMessage() {
        return includeSystemMessageAsLastMessage;
    }

    public final void setIncludeSystemMessageAsLastMessage(boolean includeSystemMessageAsLastMessage) {
        this.includeSystemMessageAsLastMessage = includeSystemMessageAsLastMessage;
    }

    @NotNull
    public final String getSocketURL() {
        return socketURL;
    }

    public final void setSocketURL(@NotNull String socketURL) {
        this.socketURL = socketURL;
    }
    public static final class Builder {

        @NotNull
        public FMConfig config;

        /**
         * Returns the builder's own FMConfig rather than a copy, so setters called after build
         * still change the returned object, and a second build returns that same instance. An
         * empty token, including the default one, throws IllegalStateException; no other field is
         * checked.
         */
        @NotNull
        public final FMConfig build() {
            if (config.getApplicationToken().length() == 0) {
                throw new IllegalStateException("Application token may not be empty.");
            }
            return config;
        }

        @NotNull
        public final Builder setApplicationToken(@NotNull String token) {
            this.config.setApplicationToken(token);
            return this;
        }

        @NotNull
        public final Builder setBaseURL(@NotNull String baseURL) {
            this.config.setBaseURL(baseURL);
            return this;
        }

        @NotNull
        public final Builder setDatabasePassword(@NotNull String databasePassword) {
            this.config.setDatabasePassword(databasePassword);
            return this;
        }

        @NotNull
        public final Builder setEnabledLogs(boolean enabled) {
            this.config.setLogsEnabled(enabled);
            return this;
        }

        @NotNull
        public final Builder setIncludeSystemMessageAsLastMessageEnabled(boolean include) {
            this.config.setIncludeSystemMessageAsLastMessage(include);
            return this;
        }

        @NotNull
        public final Builder setMessageQueueEnabled(boolean enabled) {
            this.config.setSendMessageOnQueue(enabled);
            return this;
        }

        @NotNull
        public final Builder setSocketURL(@NotNull String socketURL) {
            this.config.setSocketURL(socketURL);
            return this;
        }

        /**
         * Each Builder starts from a fresh FMConfig with the defaults declared above.
         */
        public Builder() {
            this.config = new FMConfig();
        }
    }
}
