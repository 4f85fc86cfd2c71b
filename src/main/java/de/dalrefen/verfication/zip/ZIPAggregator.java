/*
 * Folds the results of a ZIP archive's children into the archive entry, walking them with a
 * ListIterator so entries can be replaced or removed in place without a
 * ConcurrentModificationException. Children flagged INT_NO_CONTENTyellow become CMS entries
 * carrying the ZIP reason; the rest are aggregated by their own aggregator, PAdES children left at
 * NONE are dropped, and the others add their signal and reasons to the archive entry.
 */
package de.dalrefen.verfication.zip;

import de.dalrefen.vii.aggregate.Aggregator;
import de.dalrefen.vii.aggregate.sigg.DocumentAggregator;
import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.common.SignalReason;
import de.dalrefen.vii.common.SignalReasons;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.doctype.cms.CMSDocumentEntry;
import de.dalrefen.vii.doctype.pades.PAdESDocumentEntry;

import java.util.List;
import java.util.ListIterator;
import java.util.SortedSet;

public class ZIPAggregator extends DocumentAggregator<ZIPDocumentEntry> {

	public ZIPAggregator() {
		super(ZIPDocumentEntry.class);
	}

	@Override
	public void aggregateResults(ZIPDocumentEntry documentEntry) {

		List<VIIDocumentEntry> documentChilds = documentEntry
				.getDocumentChilds();

		ListIterator<VIIDocumentEntry> it = documentChilds.listIterator();

		while (it.hasNext()) {
			VIIDocumentEntry childDocumentEntry = it.next();

			SortedSet<SignalReason> cumulatedReasons = childDocumentEntry
					.getCumulatedReasons();

			// The replacement keeps the child's cached file, filename and parent and gets
			// CMS_ZIPENTRY_WITHOUT_CONTENT; this branch never calls cumulate, so it does not
			// change the archive's signal.
			if (cumulatedReasons
					.contains(SignalReasons.INT_NO_CONTENTyellow)) {
				CMSDocumentEntry contentMissingEntry = new CMSDocumentEntry(
						null);
				contentMissingEntry
						.setCachedFile(childDocumentEntry.getCachedFile());
				contentMissingEntry.setFilename(childDocumentEntry.getFilename());
				contentMissingEntry.setParent(childDocumentEntry.getParent());

				contentMissingEntry
						.addCumulatedReason(ZIPSignalReasons.CMS_ZIPENTRY_WITHOUT_CONTENT);

				it.set(contentMissingEntry);

			} else {

				// The child's own aggregator runs first so its cumulated signal is settled before
				// the PAdES test and before it is folded into the archive.
				Aggregator<VIIDocumentEntry> docStrategy = vii
						.getAggregatorFor(childDocumentEntry);
				docStrategy.aggregateResults(childDocumentEntry);

				if (childDocumentEntry instanceof PAdESDocumentEntry
						&& childDocumentEntry.getCumulated() == Signal.NONE) {
					it.remove();
				} else {
					cumulate(documentEntry, childDocumentEntry.getCumulated());
					documentEntry.addCumulatedReasons(cumulatedReasons);

				}

			}

		}
	}

}
