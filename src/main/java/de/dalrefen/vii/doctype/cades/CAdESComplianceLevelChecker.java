package de.dalrefen.vii.doctype.cades;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.OBJECTIDENTIFIER;
import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.cms.CMSSignedData;
import de.dalrefen.ci.asn1.cms.CertificateSet;
import de.dalrefen.ci.asn1.cms.ContentType;
import de.dalrefen.ci.asn1.cms.SignedAttribute;
import de.dalrefen.ci.asn1.cms.SignedAttributes;
import de.dalrefen.ci.asn1.cms.SignedData;
import de.dalrefen.ci.asn1.cms.SignerIdentifier;
import de.dalrefen.ci.asn1.cms.SignerInfo;
import de.dalrefen.ci.asn1.cms.UnsignedAttributes;
import de.dalrefen.ci.asn1.crl.OtherRevocationInfoFormat;
import de.dalrefen.ci.asn1.crl.RevocationInfoChoices;
import de.dalrefen.ci.asn1.ocsp.BasicOCSPResponse;
import de.dalrefen.ci.asn1.ocsp.OCSPResponse;
import de.dalrefen.ci.asn1.ocsp.RevocationValues;
import de.dalrefen.ci.asn1.tsp.SignatureTimeStampToken;
import de.dalrefen.ci.asn1.tsp.SigningCertificate;
import de.dalrefen.ci.asn1.tsp.TimeStampResp;
import de.dalrefen.ci.asn1.tsp.TimeStampToken;
import de.dalrefen.ci.asn1.x509.Certificate;
import de.dalrefen.ci.asn1.x509.Extension;
import de.dalrefen.ci.asn1.x509.FlatCertificate;
import de.dalrefen.ci.asn1.x509.KeyPurposeId;
import de.dalrefen.ci.asn1.x509.ext.ExtendedKeyUsageExtension;
import de.dalrefen.vii.util.ades.AdESComplianceLevel;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * This Utility class checks the received CMSSignedData against the
 * requirements of the CAdES Specification.
 */
public class CAdESComplianceLevelChecker {

    /**
     * Levels passed or failed are logged at FINE, and getComplianceLevel logs the first failure at
     * WARNING.
     */
    private static final Logger LOGGER = Logger.getLogger(CAdESComplianceLevelChecker.class.getName());

    /**
     * These eight OIDs feed LT_notToBeIncorparatedSignedAttributeIdentifiers below.
     */
    public static final String OID_attribute_certificate_references = "1.2.840.113549.1.9.16.2.44";
    public static final String OID_attribute_revocation_references = "1.2.840.113549.1.9.16.2.45";
    public static final String OID_complete_certificate_references = "1.2.840.113549.1.9.16.2.21";
    public static final String OID_certificate_values = "1.2.840.113549.1.9.16.2.23";
    public static final String OID_complete_revocation_references = "1.2.840.113549.1.9.16.2.22";
    public static final String OID_revocation_values = "1.2.840.113549.1.9.16.2.24";
    public static final String OID_time_stamped_certs_crls_references = "1.2.840.113549.1.9.16.2.26";
    public static final String OID_CAdES_C_timestamp = "1.2.840.113549.1.9.16.2.25";

    private CAdESComplianceLevelChecker() {
        // noop
    }

    /**
     * Tests if the given CMSSignedData data object meets the requirements
     * for compliance level B.
     *
     * @param signature CMSSignedData object containing the signature.
     * @return {@link AdESComplianceLevel#B} if the Signature meets the
     * requirements of Compliance Level B
     * @throws ComplianceLevelException if the signature does not meet the requirements
     *                                  of Compliance Level B
     */
    public static AdESComplianceLevel isComplianceLevel_B(CMSSignedData signature) throws ComplianceLevelException {
        SignedData signedData = signature.getSignedData();
        if (signedData == null) {
            throw new ComplianceLevelException("ComplianceLevel_B 6.3.1 is not met, because SignedData is not present.");
        }
        CertificateSet certificates = signedData.getCertificates();
        if (certificates == null) {
            throw new ComplianceLevelException("ComplianceLevel_B 6.3.1 is not met, because no signing certificate present.");
        }
        List<SignerInfo> signerInfoList = signedData.getSignerInfoList();
        // An empty signer list passes this loop, so such SignedData still reaches level B.
        for (SignerInfo signerInfo : signerInfoList) {
            // The ASN.1 type SignedAttributes shall have at least the three following signed attributes:
            // 1) Signed attribute content-type; 2) Signed attribute message-digest; 3) Signed attribute
            // signing-certificate.
            SignedAttributes signedAttributes = signerInfo.getSignedAttributes();
            if (signedAttributes == null) {
                throw new ComplianceLevelException("ComplianceLevel_B 6.3.1 is not met, because no signed attributes are present.");
            }
            // An absent content-type attribute also fails here, because equals against null yields
            // false.
            if (!ContentType.id_pkcs7_data.equals(signedAttributes.getValue(SignedAttribute.contentType))) {
                throw new ComplianceLevelException("ComplianceLevel_B 6.3.1 is not met, because contentType shall be id-data (" + ContentType.id_pkcs7_data.getOID() + ").");
            }
            if (signedAttributes.getValue(SignedAttribute.messageDigest) == null) {
                throw new ComplianceLevelException("ComplianceLevel_B 6.3.1 is not met, because no messageDigest signed attribute is present.");
            }
            // The returned value is not used; the call is made only for its exceptions when
            // neither or both signing-certificate versions are present.
            getSigningCertificate(signedAttributes);
            // The signer's certificate must be found in SignedData.certificates by its
            // SignerIdentifier, not merely referenced by hash.
            List<FlatCertificate> signingCertificates = certificates.getMatchingCertificates(signerInfo.getSid());
            if (signingCertificates.size() == 0) {
                throw new ComplianceLevelException("ComplianceLevel_B 6.3.1 is not met, because no signing certificate is present.");
            }
            if (signedAttributes.getValue(SignedAttribute.signingTime) == null) {
                throw new ComplianceLevelException("ComplianceLevel_B 6.3.1 is not met, because no signing time is present.");
            }
        }
        LOGGER.fine("Meet ComplianceLevel.B");
        return AdESComplianceLevel.B;
    }

    /**
     * Tests if the given CMSSignedData data object meets the requirements
     * for compliance level T.
     *
     * @param signature CMSSignedData object containing the signature.
     * @return {@link AdESComplianceLevel#T} if the Signature meets the
     * requirements of Compliance Level T
     * @throws ComplianceLevelException if the signature does not meet the requirements
     *                                  of Compliance Level T
     */
    public static AdESComplianceLevel isComplianceLevel_T(CMSSignedData signature) throws ComplianceLevelException {
        SignedData signedData = signature.getSignedData();
        if (signedData == null) {
            throw new ComplianceLevelException("ComplianceLevel_T 6.3.1 is not met, because SignedData is not present.");
        }
        List<SignerInfo> signerInfoList = signedData.getSignerInfoList();
        for (SignerInfo signerInfo : signerInfoList) {
            UnsignedAttributes unsignedAttributes = signerInfo.getUnsignedAttributes();
            if (unsignedAttributes == null) {
                throw new ComplianceLevelException("ComplianceLevel_T 6.4 is not met, because no unsigned attributes are present.");
            }
            // Only the presence of a signature time-stamp is checked here; its content is examined
            // later by the LT check.
            List<ANY> values = unsignedAttributes.getValues(ContentType.id_aa_timeStampToken);
            if (values.isEmpty()) {
                throw new ComplianceLevelException("ComplianceLevel_T 6.4 is not met, because no signing timestamp is present.");
            }
        }
        LOGGER.fine("Meet ComplianceLevel.T");
        return AdESComplianceLevel.T;
    }

    /**
     * None of these OIDs may appear as an unsigned attribute of an LT signature. The list is
     * unmodifiable because it is public and shared.
     */
    final static public List<OBJECTIDENTIFIER> LT_notToBeIncorparatedSignedAttributeIdentifiers = Collections.unmodifiableList(Arrays.asList(new OBJECTIDENTIFIER[]{
            // attribute-certificate-references
            OBJECTIDENTIFIER.valueOf(OID_attribute_certificate_references),
            // attribute-revocation-references
            OBJECTIDENTIFIER.valueOf(OID_attribute_revocation_references),
            // complete-certificate-references
            OBJECTIDENTIFIER.valueOf(OID_complete_certificate_references),
            // certificate-values
            OBJECTIDENTIFIER.valueOf(OID_certificate_values),
            // complete-revocation-references
            OBJECTIDENTIFIER.valueOf(OID_complete_revocation_references),
            // revocation-values
            OBJECTIDENTIFIER.valueOf(OID_revocation_values),
            // time-stamped-certs-crls-references
            OBJECTIDENTIFIER.valueOf(OID_time_stamped_certs_crls_references),
            // CAdES-C-timestamp
            OBJECTIDENTIFIER.valueOf(OID_CAdES_C_timestamp),
    }));


    /**
     * Tests if the given CMSSignedData data object meets the requirements
     * for compliance level LT.
     *
     * @param signature CMSSignedData object containing the signature.
     * @return {@link AdESComplianceLevel#LT} if the Signature meets the
     * requirements of Compliance Level LT
     * @throws ComplianceLevelException if the signature does not meet the requirements
     *                                  of Compliance Level LT
     */
    public static AdESComplianceLevel isComplianceLevel_LT(CMSSignedData signature) throws ComplianceLevelException {
        // This starts empty and gathers every OCSP response met while walking the signature and
        // its time-stamps; ltCheckComplete then asks it for coverage per certificate.
        RevocationValues revocationValues = null;
        try {
            revocationValues = new RevocationValues();
        } catch (ParseException e) {
            throw new ComplianceLevelException("ComplianceLevel_LT 6.5, table 5, clause f) is not met, internal error on creation of RevocationValues "
                    + "to check for every certificate a OCSP value is set.");
        }

        // This variable holds the list of required certificates according to Section 6.5, table 5
        // c) form SignedData.certificates if present
        // a) plus all root certificates without revocation info
        // f) all "OCSPResponse.basicOCSPResponse.certs"
        // 0) that have a "id-pkix-ocsp-noCheck"
        List<FlatCertificate> foundCertificates = new ArrayList<FlatCertificate>();
        // This variable holds all nice to have certificates, but are not required
        // by the signer of the OCPS responder.
        List<FlatCertificate> foundOptionalCertificates = new ArrayList<FlatCertificate>();

        if (signature == null) {
            throw new ComplianceLevelException("ComplianceLevel_LT 6.5 is not met, failure: no CMSSignedData.");
        }
        SignedData signedData = signature.getSignedData();
        // Signer and OCSP-signer chains go into foundCertificates. TSA chains go into
        // foundOptionalCertificates, because the recursive call passes that list in the required
        // slot.
        isComplianceLevel_LT("CAdES",
                signedData,
                foundCertificates,
                foundOptionalCertificates,
                revocationValues,
                true,
                true);
        // remove OCSP signer certificates
        ltRemoveCertififcatesForSpecialPurpose(foundCertificates,
                foundOptionalCertificates,
                KeyPurposeId.id_kp_OCSPSigning);
        // This runs after OCSP signer certificates were moved to the optional list, so they do not
        // need an OCSP value of their own.
        ltCheckComplete(foundCertificates,
                foundOptionalCertificates,
                revocationValues,
                signedData.getCertificates());
        LOGGER.fine("Meet ComplianceLevel.LT");
        return AdESComplianceLevel.LT;
    }

    /**
     * Moves every certificate whose extended key usage lists keyPurposeId from the required list
     * to the optional list. Matches are gathered first and moved afterwards, so neither list is
     * changed while it is iterated. foundOptionalCertificates must not be null.
     */
    private static void ltRemoveCertififcatesForSpecialPurpose(
            List<FlatCertificate> foundCertificates,
            List<FlatCertificate> foundOptionalCertificates,
            KeyPurposeId keyPurposeId) {
        List<FlatCertificate> specialPurposeCertificates = new ArrayList<FlatCertificate>();
        if (foundCertificates != null) {
            for (FlatCertificate flatCertificate : foundCertificates) {
                // Only full Certificate instances carry parsed extensions; other FlatCertificate
                // entries stay in the required list.
                if (flatCertificate instanceof Certificate) {
                    Certificate certificate = (Certificate) flatCertificate;
                    // extended key usage extension
                    Extension extendedKeyUsageExtension = certificate.getExtensions().get(ExtendedKeyUsageExtension.OID);
                    // An extension that was not parsed into ExtendedKeyUsageExtension is treated
                    // as having no key purposes.
                    if (extendedKeyUsageExtension instanceof ExtendedKeyUsageExtension) {
                        if (((ExtendedKeyUsageExtension) extendedKeyUsageExtension).getKeyPurposeIDs().contains(
                                keyPurposeId)) {
                            specialPurposeCertificates.add(flatCertificate);
                        }
                    }
                }
            }
        }
        foundOptionalCertificates.addAll(specialPurposeCertificates);
        foundCertificates.removeAll(specialPurposeCertificates);
    }

    /**
     * Checks one SignedData and recurses once into each signature time-stamp. The recursive call
     * passes checkAttributes false, so recursion never goes deeper than the TSA level. msg only
     * labels error messages.
     */
    private static void isComplianceLevel_LT(String msg,
                                             SignedData signedData,
                                             List<FlatCertificate> foundCertificates,
                                             List<FlatCertificate> foundOptionalCertificates,
                                             RevocationValues revocationValues,
                                             boolean checkAttributes,
                                             boolean revocationInfoChoicesMandatory) throws ComplianceLevelException {
        if (signedData == null) {
            throw new ComplianceLevelException("ComplianceLevel_LT 6.5 is not met, failure: no SignedData" + msg + ".");
        }

        List<SignerInfo> signerInfoList = signedData.getSignerInfoList();
        if ((signerInfoList == null) || (signerInfoList.isEmpty())) {
            throw new ComplianceLevelException("ComplianceLevel_LT 6.5 is not met, failure: no SignedInfo (" + msg + ").");
        }

        // a ) the ASN.1 structure CertificateSet 'SignedData.certificates' shall be present,
        // containing a non-empty set including all
        // - signing certificates and
        // - all other CMS signature signing certificates including all the CAdES-T and CAdES-A
        // signatures,
        // - all corresponding CA-certificates up to trust point, included
        // (except for the certificates that have been incorporated in the certificate-values attribute).

        CertificateSet certificatesSet = signedData.getCertificates();
        if (certificatesSet == null) {
            throw new ComplianceLevelException("ComplianceLevel_LT 6.5 is not met, missing mandatory certificates.");
        }

        // SignerIdentifier.ALL matches every certificate in the set, so this tests that the set is
        // non-empty.
        List<FlatCertificate> certificates = certificatesSet.getMatchingCertificates(SignerIdentifier.ALL);
        if (certificates.isEmpty()) {
            throw new ComplianceLevelException("ComplianceLevel_LT 6.5, table 5, clause a) is not met, missing mandatory certificates (empty list).");
        }

        // Revocation info is checked before the signer chains. This fills revocationValues and
        // records the OCSP signer certificates first.
        ltCheckRevocationInfoChoices(msg,
                signedData,
                certificatesSet,
                foundCertificates,
                revocationValues,
                revocationInfoChoicesMandatory);

        for (SignerInfo signerInfo : signerInfoList) {
            ltCheckChain(msg + "signer",
                    certificatesSet,
                    foundCertificates,
                    signerInfo);
            if (checkAttributes) {
                // None of the reference and value attributes listed in
                // LT_notToBeIncorparatedSignedAttributeIdentifiers may be present as unsigned attribute.
                Map<OBJECTIDENTIFIER, List<SignedAttribute>> unsignedAttributes = signerInfo.getUnsignedAttributes().getAttributes();

                // The presence of any single forbidden attribute fails the level, whatever its
                // value.
                for (OBJECTIDENTIFIER notToBeIncorparatedSignedAttributeIdentifier : LT_notToBeIncorparatedSignedAttributeIdentifiers) {
                    if (unsignedAttributes.get(notToBeIncorparatedSignedAttributeIdentifier) != null) {
                        throw new ComplianceLevelException("ComplianceLevel_LT 6.5, table 5 is not met, because at least one forbidden attribute exists, "
                                + "that shall be not incorporated: " + notToBeIncorparatedSignedAttributeIdentifier.getOID() + ".");

                    }
                }
                // Only the values of the first time-stamp attribute are inspected; any further
                // time-stamp attributes are not checked.
                List<SignedAttribute> listSignatureTimeStampToken = unsignedAttributes.get(ContentType.id_aa_timeStampToken);
                List<ANY> signatureTimeStampTokenValues = listSignatureTimeStampToken.get(0).getValues();
                for (ANY signatureTimeStampTokenValue : signatureTimeStampTokenValues) {
                    TimeStampToken timestampToken = null;
                    // A value may be a whole TimeStampResp or the bare token; both are reduced to
                    // a TimeStampToken.
                    if (signatureTimeStampTokenValue instanceof TimeStampResp) {
                        timestampToken = ((TimeStampResp) signatureTimeStampTokenValue).getTimeStampToken();
                    }
                    if (signatureTimeStampTokenValue instanceof TimeStampToken) {
                        timestampToken = (TimeStampToken) signatureTimeStampTokenValue;
                    }
                    // check the certificates of the timestamp signature
                    if (timestampToken instanceof SignatureTimeStampToken) {
                        SignatureTimeStampToken signatureTimeStampToken = (SignatureTimeStampToken) timestampToken;
                        // The TSA's chain counts as optional, and its own CRL field may be absent.
                        // Its OCSP responses still go into the shared revocationValues.
                        isComplianceLevel_LT(msg + "-tsa",
                                signatureTimeStampToken.getSignedData(),
                                foundOptionalCertificates,
                                // no optional certificates are collected for the TSA
                                null,
                                // used to check if everything is included
                                revocationValues,
                                false,
                                false);
                    }
                }
            }
        }
    }

    /**
     * Returns without checking when the CRL field is absent and not mandatory. Both wrapped
     * OCSPResponse and bare BasicOCSPResponse formats are accepted, and each response's signer
     * chain is validated.
     */
    private static void ltCheckRevocationInfoChoices(String msg,
                                                     SignedData signedData,
                                                     CertificateSet certificatesSet,
                                                     List<FlatCertificate> foundCertificates,
                                                     RevocationValues revocationValues,
                                                     boolean revocationInfoChoicesMandatory) throws ComplianceLevelException {
        RevocationInfoChoices revocationInfoChoices = signedData.getCRLs();
        if (revocationInfoChoicesMandatory && (revocationInfoChoices == null)) {
            throw new ComplianceLevelException("ComplianceLevel_LT 6.5, table 5 is not met, missing mandatory RevocationInformationChoices ("
                    + msg + ")");
        }
        if (!revocationInfoChoicesMandatory && (revocationInfoChoices == null)) {
            return;
        }

        // e ) the CAdES-LT signature shall include revocation values within a RevocationValues ASN.1
        // type including documentable (time-stamped) CRLs and OCSPs providing information about
        // the revoked status of all the certificates within the forward certification path up to the
        // trust point
        //   for the signing certificate, and all certificates used to claim the signer's attribute;
        //   for the TSA certificate of all the CAdES-T time-stamp electronic signatures.

        // Check RevocationInfoChoices
        List<OtherRevocationInfoFormat> otherRevocationInfoFormats = null;
        // check if there is an OCSP response
        otherRevocationInfoFormats = revocationInfoChoices.getOtherRevocationInfoFormats(OCSPResponse.OID_OCSP_RESPONSE);
        for (OtherRevocationInfoFormat otherRevocationInfoFormat : otherRevocationInfoFormats) {
            // OCSPResponse contains a BasicOCSPResponse with a SignerInfo we need to verify.
            ltCheckOCSPSignerChain(msg,
                    certificatesSet,
                    foundCertificates,
                    revocationValues,
                    ((OCSPResponse) otherRevocationInfoFormat.getOtherRevInfo()).getBasicOCSPResponse());
        }
        otherRevocationInfoFormats = revocationInfoChoices.getOtherRevocationInfoFormats(BasicOCSPResponse.OID_BASIC_OCSP_RESPONSE);
        for (OtherRevocationInfoFormat otherRevocationInfoFormat : otherRevocationInfoFormats) {
            // The BasicOCSPResponse has a signer we need to verify.
            ltCheckOCSPSignerChain(msg,
                    certificatesSet,
                    foundCertificates,
                    revocationValues,
                    (BasicOCSPResponse) otherRevocationInfoFormat.getOtherRevInfo());
        }
    }

    /**
     * Clause f): every non-root required certificate needs at least one OCSP response in
     * revocationValues. Clause b): the CertificateSet may not hold duplicates. With no OCSP values
     * at all, the check fails at once and the duplicate check is not run.
     */
    private static void ltCheckComplete(List<FlatCertificate> foundCertificates,
                                        List<FlatCertificate> foundOptionalCertificates,
                                        RevocationValues revocationValues,
                                        CertificateSet certificateSet) throws ComplianceLevelException {
        // f ) a unique set including one OCSP per complete certificate path shall be contained
        // within the RevocationValues ASN.1 type
        if ((revocationValues != null)
                && (revocationValues.getOcspVals() != null)
                && (!revocationValues.getOcspVals().isEmpty())) {
            for (FlatCertificate certificate : foundCertificates) {
                if (isRootCertificate(certificate)) {
                    // no OCSP check for root certificates required
                    continue;
                }
                List<BasicOCSPResponse> ocspVals = revocationValues.getOcspVals(certificate);
                if ((ocspVals == null) || (ocspVals.isEmpty())) {
                    throw new ComplianceLevelException("ComplianceLevel_LT 6.5, table 5, clause f) is not met, at least for one certificate no OCSP value is available - subject: "
                            + certificate.getSubject().getDisplayName() + " , issuer: " + certificate.getIssuer().getDisplayName() + ", SN:" + certificate.getSerialNumber().getValue() + ".");
                }
            }
            // - b ) the ASN.1 structure CertificateSet sequence shall have at most one element per
            // certificate, meaning that any duplicates of the same certificate shall be removed from the
            // certificate sequence to be compliant (see ITU-T Recommendation X.509 [1])
            List<String> simpleCertificateIndicators = new ArrayList<String>();
            for (FlatCertificate flatCertificate : certificateSet.getCertificateChoices()) {
                // Duplicates are keyed by subject, issuer and serial concatenated as strings. Two
                // entries with the same subject and issuer and serial 7 give equal keys and fail.
                String simpleCertificateIndicator = flatCertificate.getSubject().getAsString() + flatCertificate.getIssuer().getAsString() + flatCertificate.getSerialNumber().getValue();
                if (simpleCertificateIndicators.contains(simpleCertificateIndicator)) {
                    throw new ComplianceLevelException("ComplianceLevel_LT 6.5, table 5, clause b) is not met, double certificates are to be avoided: - subject: "
                            + flatCertificate.getSubject().getDisplayName() + " , issuer: " + flatCertificate.getIssuer().getDisplayName() + ", SN:" + flatCertificate.getSerialNumber().getValue() + ".");
                }
                simpleCertificateIndicators.add(simpleCertificateIndicator);
            }
        } else {
            throw new ComplianceLevelException("ComplianceLevel_LT 6.5, table 5, clause f) is not met, SignedData.crls.other does not contain any OCSP values.");
        }
    }

    /**
     * Adds the OCSP response and its signer's chain certificates to the lists
     * and checks that the signer's chain ends in a root certificate.
     *
     * @param basicOCSPResponse the OCSP response to check
     * @throws ComplianceLevelException if the signer certificate cannot be
     *                                  determined or its chain is incomplete
     */
    private static void ltCheckOCSPSignerChain(String msg,
                                               CertificateSet certificatesSet,
                                               List<FlatCertificate> foundCertificates,
                                               RevocationValues revocationValues,
                                               BasicOCSPResponse basicOCSPResponse) throws ComplianceLevelException {
        // ltAdd skips a response that equals one already recorded, so a response met twice is
        // stored once.
        ltAdd(revocationValues.getOcspVals(), basicOCSPResponse);
        Certificate signerCertificate = null;
        try {
            signerCertificate = basicOCSPResponse.getSignerCertificate(null);
        } catch (GeneralSecurityException e) {
            throw new ComplianceLevelException("ComplianceLevel_LT 6.5, table 5, clause a) is not met, failure to get OCSP signer certificate from basic response (" + msg + ").");
        }
        ltAdd(foundCertificates, signerCertificate);
        // The signer chain is resolved from the SignedData certificate set and must end in a root.
        ltCheckChain(msg + "-ocsp", certificatesSet, foundCertificates, signerCertificate);
        // The response's own certificate chain is checked separately; its last element is taken as
        // the top and must also be a root.
        List<Certificate> certificateChain = basicOCSPResponse.getCertificateChain(signerCertificate);
        ltCheckRoot(msg + "-ocsp", certificateChain.get(certificateChain.size() - 1));
    }

    private static void ltCheckChain(String msg,
                                     CertificateSet certificatesSet,
                                     List<FlatCertificate> foundCertificates,
                                     SignerInfo signerInfo) throws ComplianceLevelException {
        // Exactly one match is required, so no match also fails here.
        List<FlatCertificate> signerCertificates = certificatesSet.getMatchingCertificates(signerInfo.getSignerIdentifier());
        if (signerCertificates.size() != 1) {
            throw new ComplianceLevelException("ComplianceLevel_LT 6.5, table 5, clause b) is not met, double certificates are to be avoided.");
        }
        ltCheckChain(msg, certificatesSet, foundCertificates, signerCertificates.get(0));
    }

    private static void ltCheckChain(String msg,
                                     CertificateSet certificatesSet,
                                     List<FlatCertificate> foundCertificates,
                                     FlatCertificate certificate) throws ComplianceLevelException {
        // Every certificate on the way up is recorded as required. The last issuer found in the
        // set is the root candidate.
        FlatCertificate tmpCertificate = certificate;
        ltAdd(foundCertificates, tmpCertificate);
        foundCertificates.add(tmpCertificate);
        FlatCertificate rootCertificateCandidate = null;
        while ((tmpCertificate = certificatesSet.getIssuer(tmpCertificate)) != null) {
            ltAdd(foundCertificates, tmpCertificate);
            rootCertificateCandidate = tmpCertificate;
        }
        // When the set holds no issuer at all, the certificate itself must be self-issued.
        if (rootCertificateCandidate == null) {
            rootCertificateCandidate = certificate;
        }
        ltCheckRoot(msg, rootCertificateCandidate);
    }

    /**
     * Adds entry to list, if it is not present yet.
     *
     * @param list
     * @param entry
     */
    private static <E> void ltAdd(List<E> list, E entry) {
        // A null list is ignored, so callers may pass null where they collect nothing. Membership
        // is decided by equals.
        if ((list != null) && (!list.contains(entry))) {
            list.add(entry);
        }
    }

    private static void ltCheckRoot(String msg, FlatCertificate certificate) throws ComplianceLevelException {
        if (!isRootCertificate(certificate)) {
            throw new ComplianceLevelException("ComplianceLevel_LT 6.5, table 5, clause a) is not met, missing mandatory root certificate (" + msg + "), certificate chain incomplete.");
        }
    }

    private static boolean isRootCertificate(FlatCertificate certificate) {
        // A root is any certificate whose subject name equals its issuer name. Only names are
        // compared, and null is never a root.
        return certificate == null ? false : certificate.getSubject().equals(certificate.getIssuer());
    }

    /**
     * Tests if the given CMSSignedData data object meets the requirements
     * for compliance level LTV.
     *
     * @param signature CMSSignedData object containing the signature.
     * @return {@link AdESComplianceLevel#LTV} if the Signature meets the
     * requirements of Compliance Level LTV
     * @throws ComplianceLevelException if the signature does not meet the requirements
     *                                  of Compliance Level LTV
     */
    public static AdESComplianceLevel isComplianceLevel_LTV(CMSSignedData signature) throws ComplianceLevelException {
        throw new ComplianceLevelException("ComplianceLevel_LTV check not implemented");
    }

    /**
     * Tests if the given CMSSignedData data object meets the requirements
     * for compliance level B, T, LT or LTV.
     *
     * @param signature CMSSignedData object containing the signature.
     * @return The {@link AdESComplianceLevel} of the Signature.
     */
    public static AdESComplianceLevel getComplianceLevel(CMSSignedData signature) {
        AdESComplianceLevel complianceLevel = AdESComplianceLevel.NONE;
        try {
            // Each level is assigned only after its check passes, so the result is the highest
            // level reached before the first failure.
            complianceLevel = isComplianceLevel_B(signature);
            complianceLevel = isComplianceLevel_T(signature);
            complianceLevel = isComplianceLevel_LT(signature);
            complianceLevel = isComplianceLevel_LTV(signature);
        } catch (ComplianceLevelException e) {
            LOGGER.warning(e.getMessage());
        } catch (NullPointerException e) {
            // Kill the null pointer exception which is thrown if something was missing
            LOGGER.warning(e.getMessage());
        }
        return complianceLevel;
    }

    /**
     * Returns the signing certificate for either of the SigningCertificate or
     * SigningCertificateV2 SignedAttribute.
     * <p/>
     * ETSI TS 101&nbsp;733 defines the content of the SignedAttribute
     * SigningCertificate or SigningCertificateV2. Both versions contain the
     * hash of the sigining certificate.
     *
     * @param signedAttributes The signed attributes of the SignerInfo of
     *                         the signature.
     * @return SigningCertificate The version 1 SigningCertificate if it is
     * present, otherwise the version 2 SigningCertificate.
     * @throws ComplianceLevelException if neither or both of a version 1 and a
     *                                  version 2 SigningCertificate are present.
     */
    private static SigningCertificate getSigningCertificate(
            SignedAttributes signedAttributes
    ) throws ComplianceLevelException {
        // Both versions are read through the same SigningCertificate cast, and exactly one of them
        // must be present.
        SigningCertificate signingCertificate =
                (SigningCertificate) signedAttributes.getValue(SignedAttribute.signingCertificate);
        SigningCertificate signingCertificateV2 =
                (SigningCertificate) signedAttributes.getValue(SignedAttribute.SIGNING_CERTIFICATE_V2);
        if (signingCertificate != null && signingCertificateV2 != null)
            throw new ComplianceLevelException("ComplianceLevel_B 6.3.1 is not met, because both signing certificate versions are used at the same time.");
        if (signingCertificate == null && signingCertificateV2 == null) {
            throw new ComplianceLevelException("ComplianceLevel_B 6.3.1 is not met, because no signing certificate hash is present.");
        }
        return signingCertificate == null ? signingCertificateV2 : signingCertificate;
    }
}
