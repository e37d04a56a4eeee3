/*
 * Offers a singleton logger whose d, i, e, w, v and s methods write to Android's Log only when the
 * AppConfig says logs are enabled. The AppConfig is resolved once, lazily, from the Koin root
 * scope through AppConfigProvider, and every later call reuses that instance. The root scope
 * itself is fetched when the class initializes, so a Koin instance must already be available
 * before FMLog is first touched.
 */
package com.ixvobex.messenger.sdk.repository.utils;

import android.util.Log;

import com.ixvobex.messenger.sdk.config.AppConfig;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Log for SDK.
 *
 * It will only show logs for SDK if logs are enabled in the app config.
 */
public final class FMLog implements KoinComponent {

    /**
     * Declared before appConfigDelegate because that field's initializer calls INSTANCE.getKoin();
     * with the order reversed, INSTANCE would still be null there.
     */
    public static final com.ixvobex.messenger.sdk.repository.utils.FMLog INSTANCE = new com.ixvobex.messenger.sdk.repository.utils.FMLog();

    /**
     * Kotlin's default lazy is synchronized, so concurrent first log calls still resolve the
     * config only once.
     */
    public static final Lazy appConfigDelegate =
            LazyKt.lazy(
                    new AppConfigProvider(INSTANCE.getKoin().getScopeRegistry().getRootScope(), null, null)
            );

    private AppConfig getAppConfig() {
        return (AppConfig) appConfigDelegate.getValue();
    }

    public final void d(@NotNull String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");

        // The flag is read on every call rather than cached here, so each message follows whatever
        // the config reports at that moment.
        if (getAppConfig().getAppConfig().getLogsEnabled()) {
            Log.d("[FM SDK][DEBUG]:", message);
        }
    }

    public final void i(@NotNull String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");

        if (getAppConfig().getAppConfig().getLogsEnabled()) {
            Log.i("[FM SDK][INFO]:", message);
        }
    }

    public final void e(@NotNull String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");

        if (getAppConfig().getAppConfig().getLogsEnabled()) {
            Log.e("[FM SDK][ERROR]:", message);
        }
    }

    public final void w(@NotNull String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");

        if (getAppConfig().getAppConfig().getLogsEnabled()) {
            Log.w("[FM SDK][WARNING]:", message);
        }
    }

    public final void v(@NotNull String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");

        if (getAppConfig().getAppConfig().getLogsEnabled()) {
            Log.v("[FM SDK][VERBOSE]:", message);
        }
    }

    public final void s(@NotNull String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");

        if (getAppConfig().getAppConfig().getLogsEnabled()) {
            // Socket messages go out at info level and differ from i only in their tag.
            Log.i("[FM SDK][SOCKET]:", message);
        }
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
