/*
 * Configures TLS sockets on Android API 29 or higher by delegating to socket adapters. The
 * constructor keeps only the candidate adapters that report themselves supported.
 * configureTlsExtensions and getSelectedProtocol each scan that list in order and use the first
 * adapter whose matchesSocket accepts the socket. If none matches, configuration is skipped and no
 * protocol is reported. Availability is computed once at class load, and Factory.create builds an
 * instance only when it is true.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Platform that configures TLS sockets through the first supported {@link SocketAdapter}.
 */
public final class AndroidSocketPlatform extends Platform2 {

    /**
     * Holds the supported adapters in candidate order, fixed at construction; when several
     * adapters match one socket, the earliest in this list wins.
     */
    public final List<SocketAdapter> adapters;

    public AndroidSocketPlatform() {
        // Candidates are listed in priority order; the three later ones are wrapped in
        // DelegatingSocketAdapter around their factories.
        Iterable it = EmptyLists.listOf(new SocketAdapter[]{
                ConscryptSocketAdapter2.Companion.create(),
                new DelegatingSocketAdapter(Jdk9SocketAdapter.Companion.getFactory()),
                new DelegatingSocketAdapter(ConscryptSocketAdapter.FACTORY.getFactory()),
                new DelegatingSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())
        });

        // filter the available ones
        Collection collection = (Collection) (new ArrayList());

        Object element;
        // Unsupported adapters are dropped here once, so later lookups never check isSupported
        // again.
        for (Iterator iterator = it.iterator(); iterator.hasNext(); ) {
            element = iterator.next();
            if (((SocketAdapter) element).isSupported()) {
                collection.add(element);
            }
        }

        this.adapters = (List) collection;
    }

    @Override
    @NotNull
    public CertificateChainCleaner buildCertificateChainCleaner(@NotNull X509TrustManager trustManager) {
        Intrinsics.c(trustManager, "trustManager");
        CertificateChainCleaner cert = CertificateCleanerFactory.Companion.build(trustManager);
        // A null result from the factory falls back to the superclass cleaner, so a cleaner is
        // returned either way.
        return cert == null ? super.buildCertificateChainCleaner(trustManager) : cert;
    }

    @Override
    public void configureTlsExtensions(@NotNull SSLSocket sslSocket, @Nullable String hostname, @NotNull List<? extends Protocol> protocols) {
        Intrinsics.c(sslSocket, "sslSocket");
        Intrinsics.c(protocols, "protocols");
        Iterator iterator = this.adapters.iterator();

        Object candidate;
        // Stops at the first adapter that matches the socket; ends with null when the list is
        // empty or nothing matches.
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();
        } while (!((SocketAdapter) candidate).matchesSocket(sslSocket));

        SocketAdapter adapter = (SocketAdapter) candidate;
        // With no matching adapter the socket is left as it is, without an error.
        if (adapter != null) {
            adapter.configureTls(sslSocket, hostname, protocols);
        }
    }

    @Override
    @Nullable
    public String getSelectedProtocol(@NotNull SSLSocket sslSocket) {
        Intrinsics.c(sslSocket, "sslSocket");
        Iterator iterator = this.adapters.iterator();

        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();
        } while (!((SocketAdapter) candidate).matchesSocket(sslSocket));

        SocketAdapter adapter = (SocketAdapter) candidate;
        // Uses the same first-match lookup as configureTlsExtensions, so the same adapter that
        // configured a socket reports its protocol.
        return adapter != null ? adapter.getSelectedProtocol(sslSocket) : null;
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean isCleartextTrafficPermitted(@NotNull String hostname) {
        Intrinsics.c(hostname, "hostname");
        // NewApi is suppressed because Factory only builds this platform when IS_SUPPORTED, which
        // requires API 29 or higher.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final boolean isAvailable() {
            return AndroidSocketPlatform.isSupported();
        }

        @Nullable
        public final Platform2 create() {
            return isAvailable() ? new AndroidSocketPlatform() : null;
        }
    }

    /**
     * Shared factory; callers use create() and get null on platforms that fail the check below.
     */
    public static final Factory FACTORY = new Factory((DefaultConstructorMarker) null);
    public static final boolean IS_SUPPORTED;

    public static final boolean isSupported() {
        return IS_SUPPORTED;
    }

    static {
        boolean supported;
        // Evaluated once at class load; for example, an Android device on API 28 gives false, and
        // Factory.create then returns null.
        if (Platform2.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29) {
            supported = true;
        } else {
            supported = false;
        }

        IS_SUPPORTED = supported;
    }
}
