package de.dalrefen.vii.doctype.xades;

import de.dalrefen.algorithm_identifier.DigestAlgorithm;
import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.SignalReason;
import de.dalrefen.vii.util.ades.AbstractAdESSignatureEntry;
import de.dalrefen.vii.util.ades.AdESCommitmentTypeIndicationDescription;
import de.dalrefen.vii.util.ades.AdESSignaturePolicyDescription;
import de.dalrefen.vii.util.ades.AdESSignerLocationDescription;
import de.dalrefen.xadestoolbox.xml.signature.verification.DetachedContentData;

import java.util.List;

/**
 * An XAdES signature with its format, place, commitments, policy, detached contents, weakest
 * digest and the doubtful means it uses.
 */
public class XAdESSignatureEntry extends AbstractAdESSignatureEntry {

    private String adESSignatureFormat;
    private String signerLocation;
    private List<String> commitmentTypeIndication;
    private String signaturePolicyIdentifier;
    private List<DetachedContentData> detachedContentDataList;
    private DigestAlgorithm digestAlgorithm;
    private SignalReason c14n11UsedReason;
    private SignalReason xpathTransformReason;
    private SignalReason xsltTransformReason;

    public XAdESSignatureEntry(ANY signature) {
        super(signature);
    }

    public String getAdESSignatureFormat() {
        return adESSignatureFormat;
    }

    public void setAdESSignatureFormat(String format) {
        this.adESSignatureFormat = format;
    }

    public void setSignerLocation(String signerLocation) {
        this.signerLocation = signerLocation;
    }

    public void setCommitmentTypeIndication(List<String> commitmentTypeIndication) {
        this.commitmentTypeIndication = commitmentTypeIndication;
    }

    public void setSignaturePolicyIdentifier(String signaturePolicyIdentifier) {
        this.signaturePolicyIdentifier = signaturePolicyIdentifier;
    }

    public List<DetachedContentData> getDetachedContentDataList() {
        return detachedContentDataList;
    }

    public void setDetachedContentDataList(List<DetachedContentData> detachedContentDataList) {
        this.detachedContentDataList = detachedContentDataList;
    }

    public DigestAlgorithm getDigestAlgorithm() {
        return digestAlgorithm;
    }

    public void setDigestAlgorithm(DigestAlgorithm digestAlgorithm) {
        this.digestAlgorithm = digestAlgorithm;
    }

    public SignalReason getC14N11UsedReason() {
        return c14n11UsedReason;
    }

    public void setC14N11UsedReason(SignalReason reason) {
        this.c14n11UsedReason = reason;
    }

    public SignalReason getXPATHTransformReason() {
        return xpathTransformReason;
    }

    public void setXPATHTransformReason(SignalReason reason) {
        this.xpathTransformReason = reason;
    }

    public SignalReason getXSLTTransformReason() {
        return xsltTransformReason;
    }

    public void setXSLTTransformReason(SignalReason reason) {
        this.xsltTransformReason = reason;
    }

    @Override
    protected Description getSignaturePolicyDescription() {
        return signaturePolicyIdentifier == null ? null : new AdESSignaturePolicyDescription(signaturePolicyIdentifier);
    }

    @Override
    protected Description getSignerLocationDescription() {
        return signerLocation == null ? null : new AdESSignerLocationDescription(signerLocation);
    }

    @Override
    protected Description getCommitmentTypeIndicationDescription() {
        if (commitmentTypeIndication == null || commitmentTypeIndication.isEmpty()) {
            return null;
        }
        AdESCommitmentTypeIndicationDescription description = new AdESCommitmentTypeIndicationDescription();
        commitmentTypeIndication.forEach(description::addDescription);
        return description;
    }
}
