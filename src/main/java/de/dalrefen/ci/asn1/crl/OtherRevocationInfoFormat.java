package de.dalrefen.ci.asn1.crl;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.OBJECTIDENTIFIER;
import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.ocsp.BasicOCSPResponse;
import de.dalrefen.ci.asn1.ocsp.OCSPResponse;

/**
 * Revocation information of a format other than a CRL.
 */
public class OtherRevocationInfoFormat extends ANY {

    private final OBJECTIDENTIFIER format;
    private final ANY otherRevInfo;

    public OtherRevocationInfoFormat(org.bouncycastle.asn1.cms.OtherRevocationInfoFormat o) throws ParseException {
        super(o);
        this.format = OBJECTIDENTIFIER.valueOf(o.getInfoFormat().getId());
        if (format.equals(OCSPResponse.OID_OCSP_RESPONSE)) {
            otherRevInfo = new OCSPResponse(o.getInfo());
        } else if (format.equals(BasicOCSPResponse.OID_BASIC_OCSP_RESPONSE)) {
            otherRevInfo = new BasicOCSPResponse(o.getInfo());
        } else {
            otherRevInfo = new ANY(o.getInfo());
        }
    }

    public OBJECTIDENTIFIER getOtherRevInfoFormat() {
        return format;
    }

    /**
     * @return an {@link OCSPResponse} or a {@link BasicOCSPResponse} by the format, else a plain value
     */
    public ANY getOtherRevInfo() {
        return otherRevInfo;
    }
}
