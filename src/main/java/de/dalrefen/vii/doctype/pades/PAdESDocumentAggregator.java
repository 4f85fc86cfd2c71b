package de.dalrefen.vii.doctype.pades;

import de.dalrefen.vii.aggregate.sigg.DocumentAggregator;
import de.dalrefen.vii.common.Signal;

/**
 * A PDF is as good as its revisions; an encrypted one that could not be read is indeterminate.
 */
public class PAdESDocumentAggregator extends DocumentAggregator<PAdESDocumentEntry> {

    public PAdESDocumentAggregator() {
        super(PAdESDocumentEntry.class);
    }

    @Override
    public void aggregateResults(PAdESDocumentEntry documentEntry) {
        super.aggregateResults(documentEntry);
        if (documentEntry.isDocumentEncrypted()) {
            cumulate(documentEntry, documentEntry.getDocumentEncryptedReason().getSignal());
            documentEntry.addCumulatedReason(documentEntry.getDocumentEncryptedReason());
        }
    }
}
