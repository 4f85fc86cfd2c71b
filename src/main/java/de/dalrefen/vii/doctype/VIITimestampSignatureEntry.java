package de.dalrefen.vii.doctype;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.vii.common.SignalReason;

/**
 * A time-stamp: a signature of a time-stamp authority, and whether the data it stamps match it.
 */
public class VIITimestampSignatureEntry extends VIISignatureEntry {

    private SignalReason matchingSignalReason;

    public VIITimestampSignatureEntry(ANY token) {
        super(token);
    }

    /**
     * @return {@link de.dalrefen.vii.common.SignalReasons#VALID} when the stamped data match, else
     *         why not; null when not checked
     */
    public SignalReason getMatchingSignalReason() {
        return matchingSignalReason;
    }

    public void setMatchingSignalReason(SignalReason matchingSignalReason) {
        this.matchingSignalReason = matchingSignalReason;
    }
}
