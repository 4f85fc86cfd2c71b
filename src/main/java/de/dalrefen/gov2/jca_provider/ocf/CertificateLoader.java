package de.dalrefen.gov2.jca_provider.ocf;

import java.security.cert.Certificate;

/**
 * Turns the bytes of a certificate read from a card into a certificate.
 */
public interface CertificateLoader {

    /**
     * @return the certificate, or null if the bytes hold none
     */
    Certificate loadCertificate(byte[] bytes);
}
