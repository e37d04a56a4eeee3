/*
 * Indexes a fixed set of CA certificates by subject name and finds which of them signed a given
 * certificate. The constructor builds the grouping once. findTrustedCertificate then looks up the
 * certificate's issuer name and tests each certificate in that group by signature verification.
 * Equality and hash code depend only on the grouped map.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CertificateIssuerIndex implements CertificateResolver {
    /**
     * Keys are subject names. Each set holds the CA certificates sharing that subject, in the
     * order given, with equal certificates stored once.
     */
    public final Map<X500Principal, Set<X509Certificate>> issuersByPrincipal;

    public CertificateIssuerIndex(@NotNull X509Certificate... caCerts) {
        // group the CA certificates by their subject
        Map tmp = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Set v = (Set) tmp.get(subjectX500Principal);
            if (v == null) {
                v = new LinkedHashSet();
                tmp.put(subjectX500Principal, v);
            }
            v.add(caCert);
        }
        this.issuersByPrincipal = tmp;
    }

    @Override
    @Nullable
    public X509Certificate findTrustedCertificate(@NotNull X509Certificate cert) {
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        // Matching the issuer name only narrows the candidates, and the signature check below
        // decides. An issuer with no group returns null.
        Set<X509Certificate> candidates = this.issuersByPrincipal.get(issuerX500Principal);
        X509Certificate found = null;
        if (candidates != null) {
            Iterator<X509Certificate> it = candidates.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                X509Certificate candidate = it.next();
                try {
                    // verify throws when this key did not produce the signature, so the first
                    // candidate in insertion order whose key verifies is returned. If none
                    // verifies, the result stays null.
                    cert.verify(candidate.getPublicKey());
                    found = candidate;
                    break;
                } catch (Exception e) {
                    // not signed by this candidate, try the next one
                }
            }
        }
        return found;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Two indexes are equal when their maps hold the same groups of certificates under the
        // same names.
        return other == this || ((other instanceof CertificateIssuerIndex) && Intrinsics.areEqual(((CertificateIssuerIndex) other).issuersByPrincipal, this.issuersByPrincipal));
    }

    @Override
    public int hashCode() {
        return this.issuersByPrincipal.hashCode();
    }
}
