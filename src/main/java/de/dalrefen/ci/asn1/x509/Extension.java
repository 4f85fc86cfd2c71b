package de.dalrefen.ci.asn1.x509;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.x509.ext.AdmissionExtension;
import de.dalrefen.ci.asn1.x509.ext.ExtendedKeyUsageExtension;
import de.dalrefen.ci.asn1.x509.ext.QCStatementsExtension;

/**
 * A certificate extension; the known ones are read into their own types.
 */
public class Extension extends ANY {

    private final String oid;

    protected Extension(org.bouncycastle.asn1.x509.Extension ext) throws ParseException {
        super(ext);
        this.oid = ext.getExtnId().getId();
    }

    /**
     * Reads the extension into its type; one that cannot be read stays a plain extension.
     */
    static Extension create(org.bouncycastle.asn1.x509.Extension ext) throws ParseException {
        try {
            switch (ext.getExtnId().getId()) {
                case ExtendedKeyUsageExtension.OID:
                    return new ExtendedKeyUsageExtension(ext);
                case QCStatementsExtension.OID:
                    return new QCStatementsExtension(ext);
                case AdmissionExtension.OID:
                    return new AdmissionExtension(ext);
                default:
                    return new Extension(ext);
            }
        } catch (ParseException | RuntimeException e) {
            return new Extension(ext);
        }
    }

    public String getOID() {
        return oid;
    }
}
