package de.dalrefen.cadestoolbox.signature;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

/**
 * Builds the CAdES time-stamp attributes from encoded time-stamp tokens (RFC 3161 TimeStampToken,
 * a CMS ContentInfo).
 */
public final class CMSAttributeHelper {

    private CMSAttributeHelper() {
    }

    /** content-time-stamp, a signed attribute over the content's digest. */
    public static Attribute createContentTimestampAttribute(final byte[] timeStampToken) throws IOException {
        return new Attribute(PKCSObjectIdentifiers.id_aa_ets_contentTimestamp,
                new DERSet(ASN1Primitive.fromByteArray(timeStampToken)));
    }

    /** signature-time-stamp, an unsigned attribute over the signature value. */
    public static Attribute createSignatureTimestampAttribute(final byte[] timeStampToken) throws IOException {
        return new Attribute(PKCSObjectIdentifiers.id_aa_signatureTimeStampToken,
                new DERSet(ASN1Primitive.fromByteArray(timeStampToken)));
    }
}
