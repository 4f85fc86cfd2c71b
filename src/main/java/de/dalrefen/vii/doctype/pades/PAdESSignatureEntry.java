package de.dalrefen.vii.doctype.pades;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.cms.SignaturePolicyId;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.DescriptionLocalizableCaption;
import de.dalrefen.vii.common.SignalReason;
import de.dalrefen.vii.util.ades.AbstractAdESSignatureEntry;
import de.dalrefen.vii.util.ades.AdESSignaturePolicyDescription;

import java.util.List;
import java.util.Map;

/**
 * A signature of a PDF: its field, its dictionary, which part of the document it covers, and
 * whether it could be read.
 */
public class PAdESSignatureEntry extends AbstractAdESSignatureEntry {

    private static final String BUNDLE = "de.dalrefen.vii.doctype.pades.pades_messages";

    private String signatureParsingError;
    private String pAdESLevel;
    private boolean standardCompliance;
    private boolean pAdESStandardCompliance;
    private boolean wholeRevisionSigned;
    private boolean wholeDocumentSigned;
    private String signatureName;
    private Map<String, String> signatureDictionary;
    private SignaturePolicyId signaturePolicy;

    public PAdESSignatureEntry(ANY signature) {
        super(signature);
    }

    public String getSignatureParsingError() {
        return signatureParsingError;
    }

    public void setSignatureParsingError(String error) {
        this.signatureParsingError = error;
    }

    /**
     * @param level the kind of the signature, its sub filter such as ETSI.CAdES.detached
     */
    public void setPAdESLevel(String level) {
        this.pAdESLevel = level;
    }

    public void setStandardCompliance(boolean standardCompliance) {
        this.standardCompliance = standardCompliance;
    }

    public void setPAdESStandardCompliance(boolean compliance) {
        this.pAdESStandardCompliance = compliance;
    }

    public boolean isWholeRevisionSigned() {
        return wholeRevisionSigned;
    }

    public void setWholeRevisionSigned(boolean wholeRevisionSigned) {
        this.wholeRevisionSigned = wholeRevisionSigned;
    }

    /**
     * @return whether the signature covers the whole document, as a reason
     */
    public SignalReason getWholeDocumentSigned() {
        return wholeDocumentSigned ? PAdESSignalReasons.WHOLE_DOC_SIGNED_REASON : PAdESSignalReasons.NOT_WHOLE_DOC_SIGNED_REASON;
    }

    public void setWholeDocumentSigned(boolean wholeDocumentSigned) {
        this.wholeDocumentSigned = wholeDocumentSigned;
    }

    public String getSignatureName() {
        return signatureName;
    }

    public void setSignatureName(String signatureName) {
        this.signatureName = signatureName;
    }

    /**
     * @return the texts of the signature dictionary (Name, Reason, Location, ContactInfo)
     */
    public Map<String, String> getSignatureDictionary() {
        return signatureDictionary;
    }

    public void setSignatureDictionary(Map<String, String> signatureDictionary) {
        this.signatureDictionary = signatureDictionary;
    }

    public void setSignaturePolicy(SignaturePolicyId signaturePolicy) {
        this.signaturePolicy = signaturePolicy;
    }

    @Override
    protected Description getSignaturePolicyDescription() {
        return signaturePolicy == null ? null : new AdESSignaturePolicyDescription(signaturePolicy);
    }

    @Override
    protected Description getSignerLocationDescription() {
        String location = signatureDictionary == null ? null : signatureDictionary.get("Location");
        return location == null ? null : new DescriptionLocalizableCaption("de.dalrefen.vii.doctype.pades.location", location, BUNDLE);
    }

    @Override
    protected Description getCommitmentTypeIndicationDescription() {
        return null;
    }

    @Override
    public List<Description> getDescriptions() {
        List<Description> result = super.getDescriptions();
        if (signatureName != null) {
            result.add(0, new DescriptionLocalizableCaption("de.dalrefen.vii.doctype.pades.signatureName", signatureName, BUNDLE));
        }
        String reason = signatureDictionary == null ? null : signatureDictionary.get("Reason");
        if (reason != null) {
            result.add(new DescriptionLocalizableCaption("de.dalrefen.vii.doctype.pades.reason", reason, BUNDLE));
        }
        return result;
    }
}
