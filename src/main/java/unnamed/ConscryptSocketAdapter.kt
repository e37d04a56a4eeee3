/*
 * Adapts Conscrypt TLS sockets for OkHttp by turning on session tickets, setting the ALPN protocol
 * names and reading back the negotiated protocol. Each method first checks that the socket is a
 * Conscrypt socket, so other sockets are left unchanged or give null. The factory creates an
 * adapter only on Android for Conscrypt sockets.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

import okhttp3.Protocol
import okhttp3.internal.platform.android.SocketAdapter
internal class ConscryptSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // The hostname is not used, so no SNI is set here.
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(
                sslSocket,
                okhttp3.internal.platform.Platform.alpnProtocolNames(protocols).toTypedArray()
            )
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return if (matchesSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }
    }

    override val isSupported: Boolean
        get() = Platform.isAndroid

    companion object {
        val factory = object : SocketAdapterFactory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                Platform.isAndroid && Conscrypt.isConscrypt(sslSocket)

            override fun create(sslSocket: SSLSocket): SocketAdapter =
                ConscryptSocketAdapter()
        }
    }
}
