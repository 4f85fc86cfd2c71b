package de.dalrefen.ci.asn1.cms;

import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.x509.Certificate;
import de.dalrefen.ci.asn1.x509.FlatCertificate;

import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;

/**
 * The certificates carried by a signed data.
 */
public class CertificateSet {

    private final List<FlatCertificate> certificates = new ArrayList<>();

    public CertificateSet(Collection<X509CertificateHolder> holders) throws ParseException {
        JcaX509CertificateConverter converter = new JcaX509CertificateConverter();
        for (X509CertificateHolder h : holders) {
            try {
                certificates.add(Certificate.forX509(converter.getCertificate(h)));
            } catch (CertificateException e) {
                throw new ParseException("bad certificate in signed data", e);
            }
        }
    }

    public List<FlatCertificate> getCertificateChoices() {
        return Collections.unmodifiableList(certificates);
    }

    public List<FlatCertificate> getMatchingCertificates(SignerIdentifier sid) {
        List<FlatCertificate> result = new ArrayList<>();
        for (FlatCertificate c : certificates) {
            if (sid.matches(c)) {
                result.add(c);
            }
        }
        return result;
    }

    /**
     * @return the certificate of the set that issued the given one, or null; a self-issued
     *         certificate has none
     */
    public FlatCertificate getIssuer(FlatCertificate certificate) {
        if (certificate.getSubject().equals(certificate.getIssuer())) {
            return null;
        }
        for (FlatCertificate c : certificates) {
            if (c.getSubject().equals(certificate.getIssuer())) {
                try {
                    certificate.getDelegate().verify(c.getDelegate().getPublicKey());
                    return c;
                } catch (java.security.GeneralSecurityException e) {
                    // not this one
                }
            }
        }
        return null;
    }
}
