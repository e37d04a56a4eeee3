/*
 * Picks a socket factory on each call: for TLS it prefers sslContext, then sslSocketFactory, then
 * the platform default; otherwise it returns plainSocketFactory or the default.
 */
package unnamed;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class SocketFactoryProvider {
    public SSLContext sslContext;

    public SSLSocketFactory sslSocketFactory;

    public SocketFactory plainSocketFactory;

    public SocketFactory getSocketFactory(boolean enableTls) {

        // The public fields are read on every call, so setting them later changes the factory the
        // next call returns.
        if (enableTls) {
            if (sslContext != null) {
                return sslContext.getSocketFactory();
            }
            if (sslSocketFactory != null) {
                return sslSocketFactory;
            }
            return SSLSocketFactory.getDefault();
        }

        if (plainSocketFactory != null) {
            return plainSocketFactory;
        }
        return SocketFactory.getDefault();
    }
}
