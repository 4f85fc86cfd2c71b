package de.dalrefen.ci.asn1.ocsp;

import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.x509.FlatCertificate;

import java.util.ArrayList;
import java.util.List;

/**
 * OCSP responses gathered for a signature (ETSI CAdES revocation values).
 */
public class RevocationValues {

    private final List<BasicOCSPResponse> ocspVals = new ArrayList<>();

    /**
     * An empty collection.
     *
     * @throws ParseException never for an empty collection; kept for the encoded form
     */
    public RevocationValues() throws ParseException {
    }

    /**
     * @return the responses; the list may be added to
     */
    public List<BasicOCSPResponse> getOcspVals() {
        return ocspVals;
    }

    /**
     * @return the responses holding a status of the certificate
     */
    public List<BasicOCSPResponse> getOcspVals(FlatCertificate certificate) {
        List<BasicOCSPResponse> result = new ArrayList<>();
        for (BasicOCSPResponse r : ocspVals) {
            if (r.covers(certificate)) {
                result.add(r);
            }
        }
        return result;
    }
}
