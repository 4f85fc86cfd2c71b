/*
 * Returns the raw messageDigest value from a DER-encoded set of CMS signed attributes, scanning
 * the attributes in order and returning null when none has that type.
 */
package de.pelvodor.pronext.secureframework.common.signature;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.Attributes;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public class SignedDataParser {

    public byte[] fetchContentDigestValue(byte[] signedAttributes) {
        Attributes attributes = Attributes.getInstance(signedAttributes);
        for (Attribute attribute : attributes.getAttributes()) {
            ASN1ObjectIdentifier attrType = attribute.getAttrType();
            if (PKCSObjectIdentifiers.pkcs_9_at_messageDigest.equals(attrType)) {
                // Only the first value of the first messageDigest attribute is read.
                // ASN1OctetString.getInstance rejects a value that is not an OCTET STRING.
                ASN1Encodable encodedContentDigest = attribute.getAttrValues().getObjectAt(0);
                return ASN1OctetString.getInstance(encodedContentDigest).getOctets();
            }
        }
        // Null tells the caller that no messageDigest attribute is present.
        return null;
    }
}
