package de.dalrefen.ci.asn1.cms;

import de.dalrefen.ci.asn1.OBJECTIDENTIFIER;

/**
 * Content types and attribute types of CMS.
 */
public final class ContentType {

    public static final OBJECTIDENTIFIER id_pkcs7_data = OBJECTIDENTIFIER.valueOf("1.2.840.113549.1.7.1");
    public static final OBJECTIDENTIFIER id_pkcs7_signedData = OBJECTIDENTIFIER.valueOf("1.2.840.113549.1.7.2");
    public static final OBJECTIDENTIFIER id_aa_timeStampToken = OBJECTIDENTIFIER.valueOf("1.2.840.113549.1.9.16.2.14");

    private ContentType() {
    }
}
