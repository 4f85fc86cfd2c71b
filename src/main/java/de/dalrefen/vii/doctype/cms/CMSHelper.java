package de.dalrefen.vii.doctype.cms;

import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.crl.OtherRevocationInfoFormat;
import de.dalrefen.ci.asn1.crl.RevocationInfoChoices;
import de.dalrefen.ci.asn1.ocsp.BasicOCSPResponse;
import de.dalrefen.ci.asn1.ocsp.OCSPResponse;
import de.dalrefen.ci.asn1.ocsp.RevocationValues;

public final class CMSHelper {

    private CMSHelper() {
    }

    /**
     * Gathers the OCSP responses of the revocation information.
     *
     * @param values the collection to add to, or null for a new one
     */
    public static RevocationValues collectRevocationValues(RevocationInfoChoices choices, RevocationValues values)
            throws ParseException {
        RevocationValues result = values != null ? values : new RevocationValues();
        for (OtherRevocationInfoFormat o : choices.getOtherRevocationInfoFormats(OCSPResponse.OID_OCSP_RESPONSE)) {
            BasicOCSPResponse basic = ((OCSPResponse) o.getOtherRevInfo()).getBasicOCSPResponse();
            if (basic != null) {
                result.getOcspVals().add(basic);
            }
        }
        for (OtherRevocationInfoFormat o : choices.getOtherRevocationInfoFormats(BasicOCSPResponse.OID_BASIC_OCSP_RESPONSE)) {
            result.getOcspVals().add((BasicOCSPResponse) o.getOtherRevInfo());
        }
        return result;
    }
}
