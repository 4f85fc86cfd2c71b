/*
 * Represents one CAdES document under a parent entry, keeping its detached flag and content file
 * as keyed values in the inherited get/put store. The description methods build localizable
 * captions from these values: a document caption from the file name, a content-file caption only
 * for detached signatures, and a signature type of detached or enveloped. The cumulated signal is
 * mapped to a reason through SignalReasons.
 */
package de.dalrefen.vii.doctype.cades;

import de.dalrefen.vii.common.Describable;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.DescriptionLocalizableCaption;
import de.dalrefen.vii.common.LocalizableDescription;
import de.dalrefen.vii.common.SignalReason;
import de.dalrefen.vii.common.SignalReasons;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.doctype.cms.BaseCMSDocumentEntry;
import de.dalrefen.vii.util.ades.AbstractAdESDocumentEntry;

import java.io.File;
import java.util.List;

public class CAdESDocumentEntry extends AbstractAdESDocumentEntry implements
		Describable, BaseCMSDocumentEntry {

	public CAdESDocumentEntry(VIIDocumentEntry parent) {
		super(parent);
	}

	@Override
	public Description getDocumentDescription() {
		return new DescriptionLocalizableCaption(
				"de.dalrefen.vii.doctype.CAdESDocumentEntry", getFilename(),
				"de.dalrefen.vii.doctype.cades.cades_messages");
	}
	
	@Override
	public List<Description> getDocumentSpecificDescriptions() {
		// No CAdES-specific descriptions are supplied, and the result is null rather than an empty
		// list.
		return null;
	}

	@Override
	public Description getDetachedContentsDescription() {
		Description result = null;
		// For an enveloped signature no content caption is built, so the result stays null.
		if (isDetached()) {
			result = new DescriptionLocalizableCaption(
					"de.dalrefen.vii.doctype.cms.contentFilename",
					getContentFilename(), "de.dalrefen.vii.doctype.cms.cms_messages");
		}
		return result;
	}

	@Override
	public Description getSignatureTypeDescription() {
		return new LocalizableDescription(
				"de.dalrefen.vii.doctype.cms.signaturetype",
				isDetached() ? "de.dalrefen.vii.doctype.cms.signaturetype.detached"
						: "de.dalrefen.vii.doctype.cms.signaturetype.enveloped",
				"de.dalrefen.vii.doctype.cms.cms_messages");
	}

	public String getContentFilename() {
		// Null when nothing has been stored under the content-file key.
		return getContentFile() == null ? null : getContentFile().getName();
	}

	@Override
	public File getContentFile() {
		// The cast fails with ClassCastException if something other than a File was stored under
		// this key.
		return (File) get("de.dalrefen.vii.doctype.cms.contentFile");
	}

	@Override
	public void setContentFile(File file) {
		put("de.dalrefen.vii.doctype.cms.contentFile", file);
	}

	@Override
	public boolean isDetached() {
		// An entry whose flag was never set counts as enveloped, and the check also avoids
		// unboxing a missing Boolean.
		if (get("de.dalrefen.vii.doctype.cms.isDetached") == null) {
			return false;
		}
		return (Boolean) get("de.dalrefen.vii.doctype.cms.isDetached");
	}

	@Override
	public void setDetached(boolean detached) {
		// The primitive is autoboxed to Boolean, which isDetached casts back.
		put("de.dalrefen.vii.doctype.cms.isDetached", detached);
	}

	@Override
	public SignalReason getCumulatedReason() {
		return SignalReasons.getSignalReasonForSignal(getCumulated());
	}

}
