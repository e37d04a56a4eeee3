/*
 * Looks up a trusted certificate matching the given one; returns null when there is no match.
 */
package unnamed;

import java.security.cert.X509Certificate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CertificateResolver {
    @Nullable
    X509Certificate findTrustedCertificate(@NotNull X509Certificate x509Certificate);
}
