/*
 * Exposes one process-wide FMSocket through a static instance, which Companion.getInstance() also
 * returns. connect() reads the current socket URL and auth token from CorePreferences on every
 * call and hands both to that socket. isConnected() and disconnect() pass straight through to the
 * same socket, so all three methods act on one shared connection state.
 */
package com.ixvobex.messenger.sdk.repository.network.socket;

import com.ixvobex.messenger.sdk.preferences.CorePreferences;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FMSocketService implements KoinComponent {
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final FMSocketService instance = new FMSocketService();

    public final FMSocket fmSocket = new FMSocket();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final FMSocketService getInstance() {
            return FMSocketService.instance;
        }

    }

    public final void connect() {
        String currentSocketUrl = CorePreferences.INSTANCE.getCurrentSocketUrl();
        String authToken = CorePreferences.INSTANCE.getAuthToken();
        // A null or zero-length token stops the connect before the socket is touched. The URL
        // itself is not checked here.
        if (authToken == null || authToken.length() == 0) {
            throw new IllegalStateException("User has not been authorised");
        } else {
            this.fmSocket.connect(currentSocketUrl, authToken);
        }
    }

    public final boolean isConnected() {
        return this.fmSocket.isConnected();
    }

    public final void disconnect() {
        this.fmSocket.disconnect();
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
