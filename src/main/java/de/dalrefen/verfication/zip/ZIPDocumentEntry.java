/*
 * Tree node standing for a ZIP archive in the verification result.
 */
package de.dalrefen.verfication.zip;

import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.DescriptionLocalizableCaption;
import de.dalrefen.vii.doctype.VIIDocumentEntry;

public class ZIPDocumentEntry extends VIIDocumentEntry {

	public ZIPDocumentEntry(VIIDocumentEntry parent) {
		super(parent);

	}

	@Override
	public Description getDocumentDescription() {
		// Built from the DOCTYPE key, the archive's file name and the ZIP resource bundle.
		return new DescriptionLocalizableCaption(ZIPConstants.DOCTYPE,
				getFilename(), ZIPConstants.RESOURCE_BUNDLE_BASENAME);
	}

}
