package de.dalrefen.vii.doctype.x509;

import de.dalrefen.vii.aggregate.sigg.DocumentAggregator;
import de.dalrefen.vii.doctype.VIICertEntry;

/**
 * A certificate document is as good as its certificates.
 */
public class X509DocumentAggregator extends DocumentAggregator<X509DocumentEntry> {

    public X509DocumentAggregator() {
        super(X509DocumentEntry.class);
    }

    @Override
    public void aggregateResults(X509DocumentEntry documentEntry) {
        super.aggregateResults(documentEntry);
        for (VIICertEntry cert : documentEntry.getOtherCertificates()) {
            aggregateChild(documentEntry, cert);
        }
    }
}
