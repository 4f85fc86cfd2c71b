package de.dalrefen.vii;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collections;

/**
 * The issuers a key store holds, looked up by the certificates they issued.
 */
public class IssuerStoreImpl {

    private final KeyStore keyStore;
    private final String provider;

    /**
     * @param provider the security provider that signatures are checked with
     */
    public IssuerStoreImpl(KeyStore keyStore, String provider) {
        this.keyStore = keyStore;
        this.provider = provider;
    }

    /**
     * @return the issuer of the store that signed the certificate, or null
     */
    public X509Certificate getIssuer(X509Certificate certificate) {
        try {
            for (String alias : Collections.list(keyStore.aliases())) {
                Certificate c = keyStore.getCertificate(alias);
                if (c instanceof X509Certificate
                        && ((X509Certificate) c).getSubjectX500Principal().equals(certificate.getIssuerX500Principal())) {
                    try {
                        certificate.verify(c.getPublicKey(), provider);
                        return (X509Certificate) c;
                    } catch (GeneralSecurityException e) {
                        // another issuer of the same name
                    }
                }
            }
        } catch (GeneralSecurityException e) {
            return null;
        }
        return null;
    }
}
