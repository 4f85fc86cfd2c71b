package de.dalrefen.vii.util.xmlsignature;

import de.dalrefen.algorithm_identifier.DigestAlgorithm;
import de.dalrefen.algorithm_identifier.SignatureAlgorithm;
import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.x509.Certificate;
import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.common.SignalReason;
import de.dalrefen.vii.doctype.CertificateOwnerTypes;
import de.dalrefen.vii.doctype.VIICertEntry;
import de.dalrefen.vii.doctype.VIISignatureEntry;
import de.dalrefen.vii.util.ades.AdESComplianceLevel;
import de.dalrefen.xadestoolbox.xml.signature.verification.DetachedContentData;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What the check of an XML signature found.
 */
public class XMLVerifyResultFacade {

    X509Certificate signerCertificate;
    Date signingTime;
    SignatureAlgorithm signatureAlgorithm;
    Signal integrity = Signal.NONE;
    SignalReason integrityReason;
    String adESSignatureFormat;
    AdESComplianceLevel complianceLevel = AdESComplianceLevel.NONE;
    String productionPlace;
    final List<String> commitmentTypeIndication = new ArrayList<>();
    String signaturePolicyIdentifier;
    final List<DetachedContentData> detachedContentDataList = new ArrayList<>();
    DigestAlgorithm weakestDigestAlgorithm;
    byte[] signatureValue;
    boolean certificateHashInvalid;
    boolean unknownCanonisationAlgorithmUsed;
    boolean xpathTransformUsed;
    boolean xsltTransformUsed;

    /**
     * @return the signer's certificate as the signature's author, or null if the signature names
     *         none
     */
    public VIICertEntry getAuthor(VIISignatureEntry signatureEntry) {
        try {
            Certificate c = Certificate.forX509(signerCertificate);
            return c == null ? null : new VIICertEntry(signatureEntry, CertificateOwnerTypes.SIGNER, c);
        } catch (CertificateEncodingException | ParseException e) {
            return null;
        }
    }

    public Date getSigningTime() {
        return signingTime;
    }

    public SignatureAlgorithm getSignatureAlgorithm() {
        return signatureAlgorithm;
    }

    public Signal getIntegrity() {
        return integrity;
    }

    public SignalReason getIntegrityReason() {
        return integrityReason;
    }

    /**
     * @return XAdES-EPES, XAdES-BES or XMLDSig
     */
    public String getAdESSignatureFormat() {
        return adESSignatureFormat;
    }

    public AdESComplianceLevel getComplianceLevel() {
        return complianceLevel;
    }

    public String getProductionPlace() {
        return productionPlace;
    }

    public List<String> getCommitmentTypeIndication() {
        return commitmentTypeIndication;
    }

    public String getSignaturePolicyIdentifier() {
        return signaturePolicyIdentifier;
    }

    public List<DetachedContentData> getDetachedContentDataList() {
        return detachedContentDataList;
    }

    public DigestAlgorithm getWeakestDigestAlgorithm() {
        return weakestDigestAlgorithm;
    }

    public byte[] getSignatureValue() {
        return signatureValue;
    }

    public boolean isCertificateHashInvalid() {
        return certificateHashInvalid;
    }

    public boolean isUnknownCanonisationAlgorithmUsed() {
        return unknownCanonisationAlgorithmUsed;
    }

    public boolean isXPATHTransformUsed() {
        return xpathTransformUsed;
    }

    public boolean isXSLTTransformUsed() {
        return xsltTransformUsed;
    }
}
