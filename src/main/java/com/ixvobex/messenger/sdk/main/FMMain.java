/*
 * Entry point of the SDK, reached through one shared instance. setContext hands the application
 * context to CorePreferences. initWithConfig and updateBaseUrl resolve AppConfig from Koin's root
 * scope and pass the new settings to it. Koin must be started before these two run, because
 * getKoin reads the global Koin context.
 */
package com.ixvobex.messenger.sdk.main;

import android.content.Context;

import com.ixvobex.messenger.sdk.config.AppConfig;
import com.ixvobex.messenger.sdk.config.FMConfig;
import com.ixvobex.messenger.sdk.preferences.CachePreference;
import com.ixvobex.messenger.sdk.preferences.CorePreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NotImplementedError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

public final class FMMain implements KoinComponent {
    @NotNull
    public static final FMMain.Companion Companion = new FMMain.Companion();
    @NotNull
    public static final FMMain shared = new FMMain();

    @Nullable
    public final Integer getDatabaseVersion(@NotNull Context context) {
        // May return null, as the Nullable return allows; the value comes straight from
        // CachePreference for this context.
        return CachePreference.INSTANCE.getLastChatServiceDbVersion(context);
    }

    @NotNull
    public final String sdkVersion() {
        throw new NotImplementedError("An operation is not implemented: " + "Get version name");
    }

    public final void setContext(@NotNull Context context) {
        CorePreferences preferences = CorePreferences.INSTANCE;
        // The application context is used instead of the one given, so a short-lived caller
        // context such as an Activity is not what gets passed on.
        Context applicationContext = context.getApplicationContext();
        preferences.initialize(applicationContext);
    }

    public final void initWithConfig(@NotNull FMConfig config) {
        Scope rootScope = this.getKoin().getScopeRegistry().getRootScope();
        // The lazy is created and read in the same call, so AppConfig is looked up in the root
        // scope on every call instead of being cached between calls.
        Lazy appConfig = LazyKt.lazy(new InitWithConfigAppConfigProvider(rootScope, null, null));
        ((AppConfig) appConfig.getValue()).setAppConfig(config);
    }

    public final void updateBaseUrl(@NotNull String baseURL) {
        // An empty string is rejected before Koin is touched. Only the length is checked, so a
        // string of spaces passes.
        if (baseURL.length() == 0) {
            throw new IllegalStateException("Base URL may not be empty.");
        } else {
            Scope rootScope = this.getKoin().getScopeRegistry().getRootScope();
            Lazy appConfig = LazyKt.lazy(new UpdateBaseUrlAppConfigProvider(rootScope, null, null));
            ((AppConfig) appConfig.getValue()).updateBaseURL(baseURL);
        }
    }

    @Override
    @NotNull
    public Koin getKoin() {
        // Uses KoinComponent's default, which reads the globally started Koin instance.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * The shared instance, for callers that reach it as a static method (Kotlin callers).
     */
    @NotNull
    public static FMMain getShared() {
        return shared;
    }

    public static final class Companion {
        @NotNull
        public final FMMain getShared() {
            return FMMain.shared;
        }

        public Companion() {
        }
    }
}
