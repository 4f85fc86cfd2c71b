package de.dalrefen.ci.asn1.tsp;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.x509.Certificate;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ess.ESSCertID;
import org.bouncycastle.asn1.ess.ESSCertIDv2;
import org.bouncycastle.asn1.x509.IssuerSerial;

/**
 * The signing certificate attribute (RFC 2634 / RFC 5035): the hash of the signer's certificate,
 * SHA-1 in version 1, a named hash in version 2.
 */
public class SigningCertificate extends ANY {

    private final String hashAlgorithm;
    private final byte[] certHash;
    private final IssuerSerial issuerSerial;

    private SigningCertificate(ASN1Encodable v, String hashAlgorithm, byte[] certHash, IssuerSerial issuerSerial)
            throws ParseException {
        super(v);
        this.hashAlgorithm = hashAlgorithm;
        this.certHash = certHash;
        this.issuerSerial = issuerSerial;
    }

    public static SigningCertificate v1(ASN1Encodable v) throws ParseException {
        ESSCertID id = org.bouncycastle.asn1.ess.SigningCertificate.getInstance(v).getCerts()[0];
        return new SigningCertificate(v, "SHA-1", id.getCertHash(), id.getIssuerSerial());
    }

    public static SigningCertificate v2(ASN1Encodable v) throws ParseException {
        ESSCertIDv2 id = org.bouncycastle.asn1.ess.SigningCertificateV2.getInstance(v).getCerts()[0];
        return new SigningCertificate(v, id.getHashAlgorithm().getAlgorithm().getId(), id.getCertHash(), id.getIssuerSerial());
    }

    /**
     * True when the first certificate named here is the given one: same hash and, if named, same
     * serial number.
     */
    public boolean matches(Certificate certificate) {
        try {
            byte[] hash = MessageDigest.getInstance(hashAlgorithm).digest(certificate.getEncoded());
            if (!Arrays.equals(hash, certHash)) {
                return false;
            }
        } catch (GeneralSecurityException e) {
            return false;
        }
        if (issuerSerial != null) {
            BigInteger serial = issuerSerial.getSerial().getValue();
            return serial.equals(certificate.getSerialNumber().getValue());
        }
        return true;
    }
}
