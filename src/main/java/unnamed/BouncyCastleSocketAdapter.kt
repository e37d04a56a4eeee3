/*
 * Adapts Bouncy Castle JSSE sockets to OkHttp's socket adapter interface. It writes the requested
 * application protocols (ALPN) onto a BCSSLSocket and reads back the protocol that was selected.
 * The companion factory accepts only BCSSLSocket instances, and only when qm2.f.b() is true. It
 * builds a new adapter for each socket it accepts.
 */
package unnamed

import javax.net.ssl.SSLSocket

import org.bouncycastle.jsse.BCSSLSocket

import okhttp3.internal.platform.android.SocketAdapter
class BouncyCastleSocketAdapter : SocketAdapter {

    override fun a(sslSocket: SSLSocket, hostname: String?, protocols: List<ik2>) {
        // Sockets that are not Bouncy Castle ones are left untouched, and this check guards the
        // cast below.
        if (!a(sslSocket)) {
            return
        }

        with(sslSocket as BCSSLSocket) {
            parameters = parameters.apply {
                // toTypedArray turns the converted list into the array that
                // setApplicationProtocols expects.
                setApplicationProtocols(vm2.c.a(protocols).toTypedArray())
            }
        }
    }

    override fun a(): Boolean = qm2.f.b()

    override fun a(sslSocket: SSLSocket) = sslSocket is BCSSLSocket

    override fun b(sslSocket: SSLSocket): String? {
        // The cast is unchecked, so callers must pass only sockets for which a(sslSocket) is true.
        val applicationProtocol = (sslSocket as BCSSLSocket).applicationProtocol
        // An empty protocol means none was negotiated
        return if (applicationProtocol.isNullOrEmpty()) null else applicationProtocol
    }

    companion object {
        val factory: fn2.a = object : fn2.a {
            override fun a(sslSocket: SSLSocket) = qm2.f.b() && sslSocket is BCSSLSocket

            // Each accepted socket gets a fresh adapter.
            override fun b(sslSocket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
        }
    }
}
