package unnamed;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;

/**
 * Cleans certificate chains.
 */
public abstract class CertificateChainCleaner {

    /**
     * A single shared instance used to obtain cleaners.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Clean the certificate chain.
     *
     * @param chain an ordered list of certificates.
     * @param hostname the host against which {@code chain} will be verified.
     */

    @NotNull
    public abstract List<Certificate> clean(@NotNull List<? extends Certificate> chain, @NotNull String hostname);


    /**
     * The companion object for creating a CertificateChainCleaner.
     */

    public static final class Companion {

        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor; the marker is not used.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Construct a chain cleaner that uses {@code trustManager}.
         */

        @NotNull
        public final CertificateChainCleaner get(@NotNull X509TrustManager trustManager) {
            Intrinsics.c(trustManager, "trustManager");
            // The cleaner comes from the current platform, so its behaviour depends on where the
            // code runs.
            return Platform2.Companion.get().buildCertificateChainCleaner(trustManager);
        }
    }
}
