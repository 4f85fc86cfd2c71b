package de.dalrefen.ci.asn1.x509;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.ParseException;

import java.io.IOException;
import java.util.Date;

import org.bouncycastle.cert.X509AttributeCertificateHolder;

/**
 * An X.509 attribute certificate.
 */
public class AttributeCertificate extends ANY {

    private final X509AttributeCertificateHolder holder;

    public AttributeCertificate(byte[] encoded) throws IOException, ParseException {
        super(encoded);
        try {
            this.holder = new X509AttributeCertificateHolder(encoded);
        } catch (RuntimeException e) {
            throw new ParseException("not an attribute certificate", e);
        }
    }

    public Date getNotBefore() {
        return holder.getNotBefore();
    }

    public Date getNotAfter() {
        return holder.getNotAfter();
    }
}
