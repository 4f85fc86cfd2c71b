/*
 * Document entry for a PDF with PAdES signatures. It carries the reason the document is encrypted
 * and reports no signature type or detached-content descriptions.
 */
package de.dalrefen.vii.doctype.pades;

import de.dalrefen.vii.common.CumulatableDocumentEntry;
import de.dalrefen.vii.common.Describable;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.DescriptionLocalizableCaption;
import de.dalrefen.vii.common.SignalReason;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.util.ades.AbstractAdESDocumentEntry;

import java.util.Collections;
import java.util.List;

public class PAdESDocumentEntry extends AbstractAdESDocumentEntry implements Describable, CumulatableDocumentEntry {

	public PAdESDocumentEntry(VIIDocumentEntry parent) {
		super(parent);
	}

	@Override
	public Description getDocumentDescription() {
		return new DescriptionLocalizableCaption("de.dalrefen.vii.doctype.PAdESDocumentEntry",
				getFilename(), "de.dalrefen.vii.doctype.pades.pades_messages");
	}

	public boolean isDocumentEncrypted() {
		// Encryption is signalled only by the presence of a stored reason, which PAdESParser sets
		// when verification reports an encrypted file.
		return getDocumentEncryptedReason() != null;
	}

	public SignalReason getDocumentEncryptedReason() {
		return (SignalReason) get("DOCUMENT_ENCRYPTED");
	}

	public void setDocumentEncryptedReason(SignalReason reason) {
		put("DOCUMENT_ENCRYPTED", reason);
	}

	@Override
	public SignalReason getCumulatedReason() {
		// The cumulated reason is the first one found among the cumulated reasons, as returned by
		// the inherited helper.
		return getFirstCumulatedReason();
	}
	
	@Override
	public List<Description> getDocumentSpecificDescriptions() {
		// The list always has exactly one element, which is null for an unencrypted document.
		return Collections.singletonList(getDocumentEncryptedReason());
	}

	@Override
	public Description getSignatureTypeDescription() {
		return null;
	}

	@Override
	public Description getDetachedContentsDescription() {
		return null;
	}
	
}
