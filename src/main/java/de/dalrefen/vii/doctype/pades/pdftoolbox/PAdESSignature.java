package de.dalrefen.vii.doctype.pades.pdftoolbox;

import de.dalrefen.algorithm_identifier.SignatureAlgorithm;
import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.Time;
import de.dalrefen.ci.asn1.cms.ContentType;
import de.dalrefen.ci.asn1.cms.SignaturePolicyId;
import de.dalrefen.ci.asn1.cms.SignedAttribute;
import de.dalrefen.ci.asn1.cms.SignedData;
import de.dalrefen.ci.asn1.cms.SignerInfo;
import de.dalrefen.ci.asn1.tsp.SigningCertificate;
import de.dalrefen.ci.asn1.x509.AttributeCertificate;
import de.dalrefen.ci.asn1.x509.Certificate;
import de.dalrefen.pdftoolbox.schema.ecardpades.Timestamp;
import de.dalrefen.vii.common.SignalReason;
import de.dalrefen.vii.common.SignalReasons;
import de.dalrefen.vii.doctype.CertificateOwnerTypes;
import de.dalrefen.vii.doctype.VIIAttributeCertEntry;
import de.dalrefen.vii.doctype.VIICertEntry;
import de.dalrefen.vii.doctype.cades.SignerInfoFascade;
import de.dalrefen.vii.doctype.cms.CMSHelper;
import de.dalrefen.vii.doctype.pades.PAdESSignatureEntry;
import de.dalrefen.vii.util.ades.AdESComplianceLevel;
import de.dalrefen.vii.util.ades.AdESSignalReasons;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.interactive.digitalsignature.PDSignature;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.cert.X509AttributeCertificateHolder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;

/**
 * One signature of a PDF, checked over the bytes its byte range covers (a detached CMS signature).
 */
public class PAdESSignature {

    private static final String CONTENT_TIMESTAMP = "1.2.840.113549.1.9.16.2.20";

    private final SignerInfo signer;
    private final SignedData signedData;
    private final Certificate certificate;
    private final String subFilter;
    private final boolean wholeRevisionSigned;
    private final boolean wholeDocumentSigned;
    private final String signatureName;
    private final Map<String, String> signatureDictionary = new LinkedHashMap<>();
    private final Date signingTime;
    private String parsingError;
    private SignalReason integrity;
    private Timestamp contentTimestamp;
    private Timestamp signatureTimestamp;

    /**
     * @param signedContent the bytes the byte range covers
     * @param cms           the signature's /Contents
     * @throws ParseException if the contents hold no CMS signed data
     */
    PAdESSignature(String signatureName, PDSignature signature, byte[] signedContent, byte[] cms, boolean wholeRevisionSigned,
            boolean wholeDocumentSigned, String providerName) throws ParseException {
        this.signatureName = signatureName;
        this.subFilter = signature.getSubFilter();
        this.wholeRevisionSigned = wholeRevisionSigned;
        this.wholeDocumentSigned = wholeDocumentSigned;
        put("Name", signature.getName());
        put("Reason", signature.getReason());
        put("Location", signature.getLocation());
        put("ContactInfo", signature.getContactInfo());
        org.bouncycastle.cms.CMSSignedData bc;
        try {
            bc = new org.bouncycastle.cms.CMSSignedData(new CMSProcessableByteArray(signedContent), cms);
        } catch (Exception e) {
            throw new ParseException("no CMS signature in the signature dictionary", e);
        }
        this.signedData = new SignedData(bc);
        this.signer = signedData.getSignerInfoList().get(0);
        this.certificate = CMSHelper.signerCertificate(signedData, signer);
        ANY time = signer.getSignedAttributeValue(SignedAttribute.signingTime);
        this.signingTime = time instanceof Time ? ((Time) time).getDate() : signature.getSignDate() == null ? null
                : signature.getSignDate().getTime();
        if (certificate == null) {
            parsingError = "signer certificate not found";
            integrity = SignalReasons.INT_ESSCERT_IDyellow;
            return;
        }
        SignerInformation si = signer.getSignerInformation();
        boolean valid;
        try {
            valid = si.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(providerName).build(certificate.getDelegate()));
        } catch (Exception e) {
            valid = false;
        }
        integrity = valid ? SignalReasons.VALID : SignalReasons.INTred;
        contentTimestamp = timestamp(si.getSignedAttributes() == null ? null : si.getSignedAttributes().get(
                new org.bouncycastle.asn1.ASN1ObjectIdentifier(CONTENT_TIMESTAMP)), signedContent);
        signatureTimestamp = timestamp(si.getUnsignedAttributes() == null ? null : si.getUnsignedAttributes().get(
                new org.bouncycastle.asn1.ASN1ObjectIdentifier(ContentType.id_aa_timeStampToken.getOID())), si.getSignature());
    }

    private void put(String key, String value) {
        if (value != null) {
            signatureDictionary.put(key, value);
        }
    }

    /**
     * @return the time-stamp of the attribute, with whether its imprint matches the stamped bytes
     */
    private static Timestamp timestamp(Attribute attribute, byte[] stamped) {
        if (attribute == null) {
            return null;
        }
        try {
            byte[] token = attribute.getAttrValues().getObjectAt(0).toASN1Primitive().getEncoded(ASN1Encoding.DER);
            org.bouncycastle.tsp.TimeStampToken tst = new org.bouncycastle.tsp.TimeStampToken(new org.bouncycastle.cms.CMSSignedData(token));
            byte[] imprint = MessageDigest.getInstance(tst.getTimeStampInfo().getMessageImprintAlgOID().getId()).digest(stamped);
            return new Timestamp(token, Arrays.equals(imprint, tst.getTimeStampInfo().getMessageImprintDigest()));
        } catch (Exception e) {
            return null;
        }
    }

    public SignerInfo getSignatureDelegate() {
        return signer;
    }

    /**
     * @return B with a signing certificate attribute, T with a signature time-stamp too, else none
     */
    public AdESComplianceLevel getComplianceLevel() {
        boolean b = new SignerInfoFascade(signer).hasSignedAttributeSigningCertificate();
        return !b ? AdESComplianceLevel.NONE : signatureTimestamp != null ? AdESComplianceLevel.T : AdESComplianceLevel.B;
    }

    public SignatureAlgorithm getSignatureAlgorithm() {
        return CMSHelper.signatureAlgorithmOf(signer);
    }

    public Date getSigningTime() {
        return signingTime;
    }

    public VIICertEntry getAuthor(PAdESSignatureEntry signatureEntry) {
        return certificate == null ? null : new VIICertEntry(signatureEntry, CertificateOwnerTypes.SIGNER, certificate);
    }

    /**
     * @return the attribute certificates the signature carries
     */
    public List<VIIAttributeCertEntry> getAttrCerts(PAdESSignatureEntry signatureEntry) {
        List<VIIAttributeCertEntry> result = new ArrayList<>();
        for (X509AttributeCertificateHolder h : signedData.getCMSSignedData().getAttributeCertificates().getMatches(null)) {
            try {
                result.add(new VIIAttributeCertEntry(signatureEntry, new AttributeCertificate(h.getEncoded())));
            } catch (IOException | ParseException e) {
                // an attribute certificate that cannot be read is left out
            }
        }
        return result;
    }

    /**
     * @return VALID, or why the signature does not match the signed bytes
     */
    public SignalReason getIntegrity() {
        return integrity;
    }

    /**
     * @return the signature's sub filter, such as ETSI.CAdES.detached
     */
    public String getPAdESPart() {
        return subFilter;
    }

    public boolean hasParsingError() {
        return parsingError != null;
    }

    public String getParsingError() {
        return parsingError;
    }

    /**
     * @return whether the sub filter is one of the detached CMS kinds of ISO 32000
     */
    public boolean getStandardCompliance() {
        return "adbe.pkcs7.detached".equals(subFilter) || "ETSI.CAdES.detached".equals(subFilter);
    }

    /**
     * @return whether it is a PAdES signature: ETSI.CAdES.detached with a signing certificate
     */
    public boolean getPAdESStandardCompliance() {
        return "ETSI.CAdES.detached".equals(subFilter) && getComplianceLevel() != AdESComplianceLevel.NONE;
    }

    public boolean isWholeRevisionSigned() {
        return wholeRevisionSigned;
    }

    public boolean isWholeDocumentSigned() {
        return wholeDocumentSigned;
    }

    public String getSignatureName() {
        return signatureName;
    }

    public Map<String, String> getSignatureDictionary() {
        return signatureDictionary;
    }

    /**
     * @return VALID when the signing certificate attribute names the signer's certificate, else why
     *         not; null without such an attribute
     */
    public SignalReason getCertHashIntegrity() {
        ANY v = signer.getSignedAttributeValue(SignedAttribute.SIGNING_CERTIFICATE_V2);
        if (v == null) {
            v = signer.getSignedAttributeValue(SignedAttribute.signingCertificate);
        }
        if (!(v instanceof SigningCertificate)) {
            return null;
        }
        return ((SigningCertificate) v).matches(certificate) ? SignalReasons.VALID : AdESSignalReasons.CERTHASH_DOESNOTMATCH;
    }

    public boolean hasSignaturePolicy() {
        return getSignaturePolicy() != null;
    }

    public SignaturePolicyId getSignaturePolicy() {
        ANY v = signer.getSignedAttributeValue(SignedAttribute.SIGNATURE_POLICY_IDENTIFIER);
        return v instanceof SignaturePolicyId ? (SignaturePolicyId) v : null;
    }

    /**
     * @return the encoded revocation information of the signed data (a SET), or null
     */
    public byte[] getRevocationInfoChoices() {
        return signedData.getCRLs() == null ? null : signedData.getCRLs().getEncoded();
    }

    public Timestamp getContentTimestamp() {
        return contentTimestamp;
    }

    public Timestamp getSignatureTimestamp() {
        return signatureTimestamp;
    }
}
