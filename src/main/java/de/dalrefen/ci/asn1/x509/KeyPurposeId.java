package de.dalrefen.ci.asn1.x509;

import de.dalrefen.ci.asn1.OBJECTIDENTIFIER;

/**
 * A purpose of the extended key usage.
 */
public class KeyPurposeId extends OBJECTIDENTIFIER {

    public static final KeyPurposeId id_kp_OCSPSigning = new KeyPurposeId("1.3.6.1.5.5.7.3.9");

    public KeyPurposeId(String oid) {
        super(oid);
    }
}
