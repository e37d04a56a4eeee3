/*
 * Ties the socket connection to a lifecycle. On start, the shared FMSocketService connects only
 * when it is not already connected and an auth token is stored. On stop, it disconnects. A single
 * instance is built in the static initializer and handed out through Companion.
 */
package com.ixvobex.messenger.sdk.main;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.network.socket.FMSocketService;

import org.jetbrains.annotations.NotNull;

public final class FMLifecycleObserver implements LifecycleObserver {
    @NotNull
    public static final FMLifecycleObserver instance;

    @NotNull
    public static final FMLifecycleObserver.Companion Companion = new FMLifecycleObserver.Companion();

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // Without a stored auth token no connection is attempted, so a start before login leaves
        // the socket closed. The isConnected check stops a second connect on repeated start
        // events.
        if (!FMSocketService.Companion.getInstance().isConnected() && CorePreferences.INSTANCE.getAuthToken() != null) {
            FMSocketService.Companion.getInstance().connect();
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        // Runs on every stop, whether or not onStart opened a connection.
        FMSocketService.Companion.getInstance().disconnect();
    }

    static {
        instance = new FMLifecycleObserver();
    }

    public static final class Companion {
        @NotNull
        public final FMLifecycleObserver getInstance() {
            return FMLifecycleObserver.instance;
        }

        public Companion() {
        }
    }
}
