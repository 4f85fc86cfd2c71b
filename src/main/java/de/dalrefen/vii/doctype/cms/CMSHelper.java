package de.dalrefen.vii.doctype.cms;

import de.dalrefen.algorithm_identifier.AlgorithmService;
import de.dalrefen.algorithm_identifier.DigestAlgorithm;
import de.dalrefen.algorithm_identifier.SignatureAlgorithm;
import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.cms.SignedData;
import de.dalrefen.ci.asn1.cms.SignerInfo;
import de.dalrefen.ci.asn1.crl.OtherRevocationInfoFormat;
import de.dalrefen.ci.asn1.crl.RevocationInfoChoices;
import de.dalrefen.ci.asn1.ocsp.BasicOCSPResponse;
import de.dalrefen.ci.asn1.ocsp.OCSPResponse;
import de.dalrefen.ci.asn1.ocsp.RevocationValues;
import de.dalrefen.ci.asn1.x509.Certificate;
import de.dalrefen.ci.asn1.x509.FlatCertificate;

import java.util.List;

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

    /**
     * @return the certificate of the signed data that the signer names, or null
     */
    public static Certificate signerCertificate(SignedData signedData, SignerInfo signerInfo) {
        if (signedData.getCertificates() == null) {
            return null;
        }
        List<FlatCertificate> matching = signedData.getCertificates().getMatchingCertificates(signerInfo.getSid());
        return matching.isEmpty() ? null : (Certificate) matching.get(0);
    }

    /**
     * @return the algorithm of the signer's digest and key, or null if it has no name here
     */
    public static SignatureAlgorithm signatureAlgorithmOf(SignerInfo signerInfo) {
        DigestAlgorithm digest = AlgorithmService.getDigestForOID(signerInfo.getDigestAlgorithm().getOID());
        String key = signerInfo.getSignatureAlgorithm().getOID();
        String prefix = "1.2.840.113549.1.1.10".equals(key) ? "RSA_PSS_" : key.startsWith("1.2.840.10045") ? "ECDSA_" : "RSA_";
        try {
            return digest == null ? null : SignatureAlgorithm.valueOf(prefix + digest.name());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
