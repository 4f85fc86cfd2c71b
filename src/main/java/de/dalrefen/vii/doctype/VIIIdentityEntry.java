package de.dalrefen.vii.doctype;

import de.dalrefen.ci.QLevel;
import de.dalrefen.vii.common.Signal;

import java.util.Date;

/**
 * The check of a certificate's holder: revocation, chain to a trusted issuer, validity period and
 * quality, and whether it was checked at all.
 */
public class VIIIdentityEntry extends VIIEntry {

    private boolean evaluated;
    private Signal revocationState = Signal.NONE;
    private Signal chainIntegrity = Signal.NONE;
    private Signal validityInterval = Signal.NONE;
    private QLevel quality = QLevel.NONE;
    private String validationMethods;
    private Date verificationTime;

    public VIIIdentityEntry(VIICertEntry parent) {
        super(parent);
    }

    public boolean isEvaluated() {
        return evaluated;
    }

    public void setEvaluated(boolean evaluated) {
        this.evaluated = evaluated;
    }

    public Signal getRevocationState() {
        return revocationState;
    }

    public void setRevocationState(Signal revocationState) {
        this.revocationState = revocationState;
    }

    public Signal getChainIntegrity() {
        return chainIntegrity;
    }

    public void setChainIntegrity(Signal chainIntegrity) {
        this.chainIntegrity = chainIntegrity;
    }

    public Signal getValidityInterval() {
        return validityInterval;
    }

    public void setValidityInterval(Signal validityInterval) {
        this.validityInterval = validityInterval;
    }

    public QLevel getQuality() {
        return quality;
    }

    public void setQuality(QLevel quality) {
        this.quality = quality;
    }

    public String getValidationMethods() {
        return validationMethods;
    }

    public void setValidationMethods(String validationMethods) {
        this.validationMethods = validationMethods;
    }

    public Date getVerificationTime() {
        return verificationTime;
    }

    public void setVerificationTime(Date verificationTime) {
        this.verificationTime = verificationTime;
    }
}
