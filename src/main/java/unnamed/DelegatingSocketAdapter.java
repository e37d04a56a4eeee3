/*
 * Implements OkHttp's SocketAdapter by handing TLS work to an adapter obtained from a factory.
 * matchesSocket asks the factory directly. configureTls and getSelectedProtocol go through
 * findSocketAdapter, which shares a single delegate across all sockets. While no delegate exists
 * and the socket is rejected, configuration does nothing and the selected protocol is null.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Protocol;
import okhttp3.internal.platform.android.SocketAdapter;

public final class DelegatingSocketAdapter implements SocketAdapter {
    /**
     * Null until the factory first accepts a socket; it is written only inside the synchronized
     * findSocketAdapter.
     */
    public SocketAdapter delegate;
    public final SocketAdapterFactory socketAdapterFactory;

    public interface SocketAdapterFactory {
        @NotNull
        SocketAdapter createSocketAdapter(@NotNull SSLSocket sslSocket);

        boolean matchesSocket(@NotNull SSLSocket sslSocket);
    }

    @Override
    public boolean isSupported() {
        // Reports support unconditionally; whether a given socket is handled is left to
        // matchesSocket.
        return true;
    }

    public DelegatingSocketAdapter(@NotNull SocketAdapterFactory socketAdapterFactory) {
        Intrinsics.checkNotNullParameter(socketAdapterFactory, "socketAdapterFactory");
        this.socketAdapterFactory = socketAdapterFactory;
    }

    @Override
    public boolean matchesSocket(@NotNull SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        return this.socketAdapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public void configureTls(@NotNull SSLSocket sslSocket, @Nullable String hostname, @NotNull List<? extends Protocol> protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SocketAdapter socketAdapter = findSocketAdapter(sslSocket);
        if (socketAdapter != null) {
            socketAdapter.configureTls(sslSocket, hostname, protocols);
        }
    }

    @Override
    @Nullable
    public String getSelectedProtocol(@NotNull SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        SocketAdapter socketAdapter = findSocketAdapter(sslSocket);
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    // the delegate is created once, for the first socket the factory matches
    public final synchronized SocketAdapter findSocketAdapter(SSLSocket sslSocket) {
        // Example: if the first socket is rejected by the factory, delegate stays null and null is
        // returned. A later accepted socket creates the delegate, and from then on every socket,
        // accepted or not, gets that same delegate.
        if (this.delegate == null && this.socketAdapterFactory.matchesSocket(sslSocket)) {
            this.delegate = this.socketAdapterFactory.createSocketAdapter(sslSocket);
        }
        return this.delegate;
    }
}
