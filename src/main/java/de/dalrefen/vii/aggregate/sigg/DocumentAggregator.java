package de.dalrefen.vii.aggregate.sigg;

import de.dalrefen.vii.aggregate.AbstractAggregator;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.doctype.VIISignatureEntry;

/**
 * A document is as good as the worst of its signatures and inner documents, with all their
 * reasons.
 */
public class DocumentAggregator<D extends VIIDocumentEntry> extends AbstractAggregator<D> {

    public DocumentAggregator(Class<D> documentClass) {
        super(documentClass);
    }

    @Override
    public void aggregateResults(D documentEntry) {
        for (VIISignatureEntry signature : documentEntry.getSignatureChilds()) {
            aggregateChild(documentEntry, signature);
        }
        for (VIIDocumentEntry child : documentEntry.getDocumentChilds()) {
            aggregateChild(documentEntry, child);
        }
    }
}
