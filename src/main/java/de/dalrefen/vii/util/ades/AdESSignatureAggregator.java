package de.dalrefen.vii.util.ades;

import de.dalrefen.vii.aggregate.sigg.SignatureAggregator;
import de.dalrefen.vii.common.SignalReason;
import de.dalrefen.vii.common.SignalReasons;

/**
 * An AdES signature also fails when its signed attributes name another certificate than its
 * signer's.
 */
public class AdESSignatureAggregator<S extends AbstractAdESSignatureEntry> extends SignatureAggregator<S> {

    public AdESSignatureAggregator(Class<S> signatureClass) {
        super(signatureClass);
    }

    @Override
    public void aggregateResults(S signatureEntry) {
        super.aggregateResults(signatureEntry);
        SignalReason certHash = signatureEntry.getCertHashIntegrityReason();
        if (certHash != null && certHash != SignalReasons.VALID) {
            cumulate(signatureEntry, certHash.getSignal());
            signatureEntry.addCumulatedReason(certHash);
        }
    }
}
