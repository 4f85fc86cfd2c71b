package de.dalrefen.ci.asn1.x509;

import de.dalrefen.ci.asn1.ParseException;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

/**
 * A certificate read from its Java form.
 */
public class Certificate extends FlatCertificate {

    protected Certificate(X509Certificate cert) throws CertificateEncodingException, ParseException {
        super(cert);
    }

    /**
     * @return the certificate, or null for null
     */
    public static Certificate forX509(X509Certificate cert) throws CertificateEncodingException, ParseException {
        return cert == null ? null : new Certificate(cert);
    }
}
