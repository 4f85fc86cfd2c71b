/*
 * Extends the library's PAdES document aggregation with one rule about revisions. After the normal
 * aggregation, the first cumulated reason decides what is added. A document whose outermost
 * signature does not cover the last revision is forced to RED with a matching reason. In every
 * other case the generic reason for the current signal is appended.
 */
package de.dalrefen.verfication;

import de.dalrefen.vii.aggregate.sigg.DocumentAggregator;
import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.common.SignalReasons;
import de.dalrefen.vii.doctype.pades.PAdESDocumentEntry;
import de.dalrefen.vii.doctype.pades.PAdESSignalReasons;

public class PAdESRevisionAggregator extends DocumentAggregator<PAdESDocumentEntry> {

    public PAdESRevisionAggregator() {
        super(PAdESDocumentEntry.class);
    }

    @Override
    public void aggregateResults(PAdESDocumentEntry documentEntry) {
        super.aggregateResults(documentEntry);
        // Expects the base aggregation to have set a first cumulated reason, since equals is
        // called on it directly.
        if (documentEntry.getFirstCumulatedReason().equals(PAdESSignalReasons.WHOLE_DOC_SIGNED_REASON)) {
            documentEntry.addCumulatedReason(SignalReasons.getSignalReasonForSignal(documentEntry.getCumulated()));
        } else {
            if (documentEntry.getFirstCumulatedReason().equals(PAdESSignalReasons.NOT_WHOLE_DOC_SIGNED_REASON)) {
                documentEntry.addCumulatedReason(PAdESSignalReasons.OUTERMOST_SIGNATURE_REV_NOT_LAST_REV);
                // Overrides whatever signal the base aggregation produced, so a GREEN signature
                // that leaves a later revision unsigned still ends up RED.
                documentEntry.setCumulated(Signal.RED);
            } else {
                documentEntry.addCumulatedReason(SignalReasons.getSignalReasonForSignal(documentEntry.getCumulated()));
            }
        }
    }

}
