package de.dalrefen.ci.asn1.x509;

import de.dalrefen.ci.asn1.OBJECTIDENTIFIER;

/**
 * An ETSI object identifier in a QC statement, such as the type of a qualified certificate.
 */
public class ETSIQCObjectIdentifier extends OBJECTIDENTIFIER {

    public ETSIQCObjectIdentifier(String oid) {
        super(oid);
    }

    /**
     * @return the dotted form, such as {@code 0.4.0.1862.1.6.1}
     */
    public String getText() {
        return getOID();
    }
}
