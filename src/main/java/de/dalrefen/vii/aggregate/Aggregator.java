package de.dalrefen.vii.aggregate;

import de.dalrefen.vii.doctype.VIIEntry;

/**
 * Sums the results below an entry up into the entry's signal and reasons.
 */
public interface Aggregator<E extends VIIEntry> {

    boolean supports(VIIEntry entry);

    void aggregateResults(E entry);
}
