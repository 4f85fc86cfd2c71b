package de.dalrefen.vii.aggregate.sigg;

import de.dalrefen.vii.VIIConfiguration;
import de.dalrefen.vii.aggregate.AbstractAggregator;
import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.common.SignalReasons;
import de.dalrefen.vii.doctype.VIICertEntry;
import de.dalrefen.vii.doctype.VIIIdentityEntry;

/**
 * A certificate is as good as its check: the second check if one was made, else the first.
 */
public class IdentityAggregator extends AbstractAggregator<VIICertEntry> {

    public IdentityAggregator() {
        super(VIICertEntry.class);
    }

    @Override
    public void aggregateResults(VIICertEntry certEntry) {
        VIIIdentityEntry identity = certEntry.getEffectiveIdentityObject();
        checkIdentityObject(vii, identity);
        certEntry.setCumulated(identity.getCumulated());
        certEntry.addCumulatedReasons(identity.getCumulatedReasons());
    }

    /**
     * Sets the signal of a check from its parts unless it was given, and the reasons for it; a
     * certificate not checked is indeterminate.
     */
    public static void checkIdentityObject(VIIConfiguration vii, VIIIdentityEntry identity) {
        if (!identity.isEvaluated()) {
            identity.setCumulated(Signal.YELLOW);
            identity.addCumulatedReason(SignalReasons.IDyellow_NOT_CHECKED);
            return;
        }
        if (identity.getCumulated() == Signal.NONE) {
            identity.setCumulated(Signal.max(identity.getRevocationState(),
                    Signal.max(identity.getChainIntegrity(), identity.getValidityInterval())));
        }
        if (identity.getRevocationState() == Signal.RED) {
            identity.addCumulatedReason(SignalReasons.IDred_REVOKED);
        } else if (identity.getRevocationState() == Signal.YELLOW) {
            identity.addCumulatedReason(SignalReasons.IDyellow_REVOCATION);
        }
        if (identity.getChainIntegrity() == Signal.RED) {
            identity.addCumulatedReason(SignalReasons.IDred_CHAIN);
        } else if (identity.getChainIntegrity() == Signal.YELLOW) {
            identity.addCumulatedReason(SignalReasons.IDyellow_CHAIN);
        }
        if (identity.getValidityInterval() == Signal.RED) {
            identity.addCumulatedReason(SignalReasons.IDred_VALIDITY);
        }
    }
}
