package de.dalrefen.vii.aggregate.sigg;

import de.dalrefen.vii.aggregate.AbstractAggregator;
import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.common.SignalReasons;
import de.dalrefen.vii.doctype.VIICertEntry;
import de.dalrefen.vii.doctype.VIISignatureEntry;
import de.dalrefen.vii.doctype.VIITimestampSignatureEntry;

/**
 * A signature is as good as the worst of its integrity, its author's identity and its time-stamps.
 */
public class SignatureAggregator<S extends VIISignatureEntry> extends AbstractAggregator<S> {

    public SignatureAggregator(Class<S> signatureClass) {
        super(signatureClass);
    }

    @Override
    public void aggregateResults(S signatureEntry) {
        cumulate(signatureEntry, signatureEntry.getIntegrity());
        if (signatureEntry.getIntegrity() == Signal.RED || signatureEntry.getIntegrity() == Signal.YELLOW) {
            signatureEntry.addCumulatedReason(signatureEntry.getIntegrityReason() != null
                    ? signatureEntry.getIntegrityReason() : SignalReasons.getSignalReasonForSignal(signatureEntry.getIntegrity()));
        }
        if (signatureEntry instanceof VIITimestampSignatureEntry) {
            VIITimestampSignatureEntry ts = (VIITimestampSignatureEntry) signatureEntry;
            if (ts.getMatchingSignalReason() != null && ts.getMatchingSignalReason() != SignalReasons.VALID) {
                cumulate(ts, ts.getMatchingSignalReason().getSignal());
                ts.addCumulatedReason(ts.getMatchingSignalReason());
            }
        }
        VIICertEntry author = signatureEntry.getAuthor();
        if (author != null) {
            aggregateChild(signatureEntry, author);
        } else {
            cumulate(signatureEntry, Signal.YELLOW);
            signatureEntry.addCumulatedReason(SignalReasons.IDyellow_NOT_CHECKED);
        }
        for (VIITimestampSignatureEntry ts : signatureEntry.getTimestamps()) {
            aggregateChild(signatureEntry, ts);
        }
    }
}
