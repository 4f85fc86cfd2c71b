package de.dalrefen.vii.doctype.pades;

import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.util.ades.AdESSignatureAggregator;

/**
 * A PDF signature tells whether it covers the whole document; one that could not be read is
 * invalid.
 */
public class PAdESSignatureAggregator extends AdESSignatureAggregator<PAdESSignatureEntry> {

    public PAdESSignatureAggregator() {
        super(PAdESSignatureEntry.class);
    }

    @Override
    public void aggregateResults(PAdESSignatureEntry signatureEntry) {
        super.aggregateResults(signatureEntry);
        if (signatureEntry.getSignatureParsingError() != null) {
            cumulate(signatureEntry, Signal.RED);
            signatureEntry.addCumulatedReason(PAdESSignalReasons.SIGNATURE_UNREADABLE);
        }
        signatureEntry.addCumulatedReason(signatureEntry.getWholeDocumentSigned());
    }
}
