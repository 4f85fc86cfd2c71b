package de.drariren.pcard;

import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;

/**
 * A certificate of a card that is no X.509 certificate (such as a card-verifiable certificate),
 * kept as its ASN.1 bytes; it cannot be checked.
 */
public class CertificateCover extends Certificate {

    private static final long serialVersionUID = 1L;

    private final byte[] encoded;

    public CertificateCover(byte[] encoded) {
        super("ASN.1");
        this.encoded = encoded.clone();
    }

    @Override
    public byte[] getEncoded() {
        return encoded.clone();
    }

    @Override
    public void verify(PublicKey key) throws CertificateException {
        throw new CertificateException("a covered certificate cannot be checked");
    }

    @Override
    public void verify(PublicKey key, String sigProvider) throws CertificateException {
        verify(key);
    }

    @Override
    public String toString() {
        return "CertificateCover[" + encoded.length + " bytes]";
    }

    /**
     * @return null; the key is not read from the bytes
     */
    @Override
    public PublicKey getPublicKey() {
        return null;
    }
}
