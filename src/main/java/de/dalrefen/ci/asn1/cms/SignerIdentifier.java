package de.dalrefen.ci.asn1.cms;

import de.dalrefen.ci.asn1.x509.FlatCertificate;

import java.io.IOException;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.SignerId;

/**
 * Names the certificate of a signer by issuer and serial number or by key identifier.
 */
public class SignerIdentifier {

    /**
     * Matches every certificate.
     */
    public static final SignerIdentifier ALL = new SignerIdentifier(null);

    private final SignerId sid;

    public SignerIdentifier(SignerId sid) {
        this.sid = sid;
    }

    public boolean matches(FlatCertificate certificate) {
        if (sid == null) {
            return true;
        }
        try {
            return sid.match(new X509CertificateHolder(certificate.getEncoded()));
        } catch (IOException e) {
            return false;
        }
    }
}
