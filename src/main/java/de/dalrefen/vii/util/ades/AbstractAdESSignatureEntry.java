package de.dalrefen.vii.util.ades;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.DescriptionLocalizableCaption;
import de.dalrefen.vii.common.SignalReason;
import de.dalrefen.vii.doctype.VIISignatureEntry;
import de.dalrefen.vii.doctype.VIITimestampSignatureEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * An AdES signature: its compliance level, whether it names its signer's certificate rightly, its
 * time-stamps, and its policy, place and commitments.
 */
public abstract class AbstractAdESSignatureEntry extends VIISignatureEntry {

    private static final String COMPLIANCE_LEVEL = "AdESComplianceLevel";
    private static final String CERT_HASH_INTEGRITY = "CertHashIntegrity";
    private static final String CONTENT_TIMESTAMP = "ContentTimestamp";
    private static final String SIGNATURE_TIMESTAMP = "SignatureTimestamp";

    protected AbstractAdESSignatureEntry(ANY signature) {
        super(signature);
    }

    public AdESComplianceLevel getComplianceLevel() {
        return (AdESComplianceLevel) get(COMPLIANCE_LEVEL);
    }

    public void setComplianceLevel(AdESComplianceLevel level) {
        put(COMPLIANCE_LEVEL, level);
    }

    /**
     * @return VALID when the signed attributes name the signer's certificate, else why not; null if
     *         not checked
     */
    public SignalReason getCertHashIntegrityReason() {
        return (SignalReason) get(CERT_HASH_INTEGRITY);
    }

    public void setCertHashIntegrityReason(SignalReason reason) {
        put(CERT_HASH_INTEGRITY, reason);
    }

    public VIITimestampSignatureEntry getContentTimestamp() {
        return (VIITimestampSignatureEntry) get(CONTENT_TIMESTAMP);
    }

    public void setContentTimestamp(VIITimestampSignatureEntry timestamp) {
        put(CONTENT_TIMESTAMP, timestamp);
        addTimestamp(timestamp);
    }

    public VIITimestampSignatureEntry getSignatureTimestamp() {
        return (VIITimestampSignatureEntry) get(SIGNATURE_TIMESTAMP);
    }

    public void setSignatureTimestamp(VIITimestampSignatureEntry timestamp) {
        put(SIGNATURE_TIMESTAMP, timestamp);
        addTimestamp(timestamp);
    }

    protected abstract Description getSignaturePolicyDescription();

    protected abstract Description getSignerLocationDescription();

    protected abstract Description getCommitmentTypeIndicationDescription();

    /**
     * @return the compliance level, policy, place and commitments that are known
     */
    public List<Description> getDescriptions() {
        List<Description> result = new ArrayList<>();
        if (getComplianceLevel() != null) {
            result.add(new DescriptionLocalizableCaption("de.dalrefen.vii.util.ades.complianceLevel",
                    getComplianceLevel().name(), AdESSignalReasons.BUNDLE));
        }
        for (Description d : new Description[] {getSignaturePolicyDescription(), getSignerLocationDescription(),
            getCommitmentTypeIndicationDescription()}) {
            if (d != null) {
                result.add(d);
            }
        }
        return result;
    }
}
