package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Resolves the IP addresses of host names.
 */
public interface Dns {

    /**
     * Returns the IP addresses of {@code hostname}.
     */
    @NotNull
    List<InetAddress> lookup(@NotNull String hostname);

    /**
     * A DNS that uses {@link InetAddress#getAllByName} to ask the underlying
     * operating system to look up the IP addresses.
     */
    Dns SYSTEM = new Dns() {
        @Override
        @NotNull
        public List<InetAddress> lookup(@NotNull String hostname) {
            try {
                InetAddress[] addresses = InetAddress.getAllByName(hostname);
                return c82.f(addresses);
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException =
                        new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                unknownHostException.initCause(e);
                // rethrow never returns. The throw keyword only tells the compiler the method ends
                // here.
                throw rethrow(unknownHostException);
            } catch (UnknownHostException e) {
                throw rethrow(e);
            }
        }

        // Throws a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };
}
