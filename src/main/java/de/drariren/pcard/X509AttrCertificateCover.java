package de.drariren.pcard;

import de.dalrefen.ci.asn1.x509.AttributeCertificate;

import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;

/**
 * An X.509 attribute certificate of a card, as a certificate; it holds no key and cannot be checked
 * here.
 */
public class X509AttrCertificateCover extends Certificate {

    private static final long serialVersionUID = 1L;

    private final transient AttributeCertificate attributeCertificate;

    public X509AttrCertificateCover(AttributeCertificate attributeCertificate) {
        super("X.509 attribute");
        this.attributeCertificate = attributeCertificate;
    }

    @Override
    public byte[] getEncoded() {
        return attributeCertificate.getEncoded();
    }

    @Override
    public void verify(PublicKey key) throws CertificateException {
        throw new CertificateException("an attribute certificate is not checked here");
    }

    @Override
    public void verify(PublicKey key, String sigProvider) throws CertificateException {
        verify(key);
    }

    @Override
    public String toString() {
        return "X509AttrCertificateCover[valid " + attributeCertificate.getNotBefore() + " - " + attributeCertificate.getNotAfter() + "]";
    }

    /**
     * @return null; an attribute certificate holds no key
     */
    @Override
    public PublicKey getPublicKey() {
        return null;
    }
}
