package de.dalrefen.ci.asn1.ocsp;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.OBJECTIDENTIFIER;
import de.dalrefen.ci.asn1.ParseException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ocsp.OCSPObjectIdentifiers;
import org.bouncycastle.asn1.ocsp.ResponseBytes;

/**
 * A complete OCSP response (RFC 6960).
 */
public class OCSPResponse extends ANY {

    public static final OBJECTIDENTIFIER OID_OCSP_RESPONSE = OBJECTIDENTIFIER.valueOf("1.3.6.1.5.5.7.16.2");

    private final BasicOCSPResponse basic;

    public OCSPResponse(ASN1Encodable v) throws ParseException {
        super(v);
        ResponseBytes bytes;
        try {
            bytes = org.bouncycastle.asn1.ocsp.OCSPResponse.getInstance(v).getResponseBytes();
        } catch (RuntimeException e) {
            throw new ParseException("not an OCSP response", e);
        }
        this.basic = bytes != null && OCSPObjectIdentifiers.id_pkix_ocsp_basic.equals(bytes.getResponseType())
                ? new BasicOCSPResponse(fromOctets(bytes.getResponse().getOctets())) : null;
    }

    private static ASN1Encodable fromOctets(byte[] octets) throws ParseException {
        try {
            return org.bouncycastle.asn1.ASN1Primitive.fromByteArray(octets);
        } catch (java.io.IOException e) {
            throw new ParseException("bad OCSP response bytes", e);
        }
    }

    /**
     * @return the basic response, or null if the response holds none
     */
    public BasicOCSPResponse getBasicOCSPResponse() {
        return basic;
    }
}
