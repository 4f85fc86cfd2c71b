/*
 * Document entry for one PDF revision. It holds at most one signature and nests the previous
 * revision as a child. It reports problems of its signature as descriptions, and can list only its
 * revision children.
 */
package de.dalrefen.vii.doctype.pades;

import de.dalrefen.vii.common.Describable;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.DescriptionLocalizableCaption;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.util.ades.AdESDescriptionListFactory;

import java.util.ArrayList;
import java.util.List;

public class PAdESRevisionEntry extends VIIDocumentEntry implements
		Describable {

	public PAdESRevisionEntry() {
		// Created without a parent. PAdESParser links it later by adding it to the next revision
		// or to the document entry.
		super(null);
	}

	@Override
	public Description getDocumentDescription() {
		return new DescriptionLocalizableCaption("de.dalrefen.vii.doctype.PAdESRevisionEntry",
				getFilename(), "de.dalrefen.vii.doctype.pades.pades_messages");
	}

	@Override
	public List<Description> getDescriptions() {
		List<Description> descs = new ArrayList<Description>();
		// Descriptions are produced only for exactly one signature. With zero or several, the list
		// is empty.
		if (signatureChildCount() == 1) {
			PAdESSignatureEntry signature = (PAdESSignatureEntry)getSignature(0);

			AdESDescriptionListFactory adesDescriptions = new AdESDescriptionListFactory();
    		// The whole-document coverage reason and the certificate hash integrity reason are
    		// passed to addIfNotValid, and its resulting list is returned.
    		adesDescriptions.addIfNotValid(signature.getWholeDocumentSigned());
    		adesDescriptions.addIfNotValid(signature.getCertHashIntegrityReason());

    		descs.addAll(adesDescriptions.getDescriptionList());
		}
		return descs;
	}

	/**
	 *
	 * @return only child document entries which are deriving from PAdESRevisionEntry
	 */
	public List<PAdESRevisionEntry> getPAdESRevisionChilds() {
		List<PAdESRevisionEntry> revisionChilds = new ArrayList<PAdESRevisionEntry>();
		// Other child document entries, such as those parsed from attachments, are filtered out.
		for (VIIDocumentEntry child : getDocumentChilds()) {
			if (child instanceof PAdESRevisionEntry) {
				revisionChilds.add((PAdESRevisionEntry)child);
			}
		}
		return revisionChilds;
	}
}
