/*
 * Writes footnote or endnote properties as a w:footnotePr or w:endnotePr element. write chooses
 * the property keys for the kind, where kind 1 is endnote. When asked, it fetches the three
 * separator notes from page settings. It skips the element when nothing would be written, and
 * otherwise writes each non-default property and then the separators. Subclasses provide writeNote
 * and formatNumber.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.runtime.StringUtil;

abstract class NotePropertiesWriter {
	private int kind;
	private boolean linked;
	private ElementContext context;
	private int posKey;
	private int numFmtKey;
	private int numStartKey;
	private int numRestartKey;
	private NoteSeparator separator;
	private NoteSeparator continuationSeparator;
	private NoteSeparator continuationNotice;

	protected NotePropertiesWriter(final int kind, final boolean linked, final ElementContext context) {
		this.kind = kind;
		this.linked = linked;
		this.context = context;
	}

	final void write(final PropertySet properties, final boolean documented) throws Exception {
		// Endnote property keys are offset by 100 from the footnote ones.
		final int offset = this.isEndnote() ? 100 : 0;
		// For an endnote, the keys are 2600 for position, 2630 for number format, 2620 for start
		// number and 2610 for restart.
		this.posKey = 2500 + offset;
		this.numFmtKey = 2530 + offset;
		this.numStartKey = 2520 + offset;
		this.numRestartKey = 2510 + offset;
		// The three separators are cleared on every call because the fields outlive a call, so
		// separators from an earlier linked write would otherwise be written again.
		this.separator = (NoteSeparator) (this.continuationSeparator = (this.continuationNotice = null));
		// Separators are fetched only when the call is documented and the writer is linked.
		// Page-setting items 0 to 2 are used for footnotes and 3 to 5 for endnotes.
		if (documented && this.linked) {
			final CloneableItemList pageSettings = this.context.getRootStyle().getPageSettings();
			this.separator = pageSettings.getItem(this.isEndnote() ? 3 : 0);
			this.continuationSeparator = pageSettings.getItem(this.isEndnote() ? 4 : 1);
			this.continuationNotice = pageSettings.getItem(this.isEndnote() ? 5 : 2);
		}
		// No element is written when there are no separators and all four keys are default. A
		// position whose formatted text is empty also counts as unset.
		if (this.separator == null && this.continuationSeparator == null && this.continuationNotice == null
				&& (properties.isDefaultValue(this.posKey)
						|| !StringUtil.hasValue(this.formatPosition(properties)))
				&& properties.isDefaultValue(this.numFmtKey) && properties.isDefaultValue(this.numStartKey)
				&& properties.isDefaultValue(this.numRestartKey)) {
			return;
		}
		final OoxmlWriter writer = this.context.getWriter();
		writer.startElement(this.isEndnote() ? "w:endnotePr" : "w:footnotePr");
		if (!properties.isDefaultValue(this.posKey)) {
			writer.writeStringElement("w:pos", this.formatPosition(properties));
		}
		if (!properties.isDefaultValue(this.numFmtKey)) {
			writer.writeStringElement("w:numFmt",
					this.formatNumber((Integer) properties.getLocalValue(this.numFmtKey)));
		}
		if (!properties.isDefaultValue(this.numStartKey)) {
			writer.writeValue("w:numStart", (Integer) properties.getLocalValue(this.numStartKey));
		}
		if (!properties.isDefaultValue(this.numRestartKey)) {
			writer.writeStringElement("w:numRestart",
					SectionTypeConverter.formatNumberRestart(
							(Integer) properties.getLocalValue(this.numRestartKey), this.context.isUpperCase()));
		}
		// writeNote receives null for each separator that was not fetched, so implementations must
		// accept null.
		this.writeNote(this.separator);
		this.writeNote(this.continuationSeparator);
		this.writeNote(this.continuationNotice);
		writer.endElement();
	}

	/**
	 * Chooses the endnote or footnote converter by kind and passes the context's upper-case flag.
	 * The position value must be an Integer.
	 */
	private String formatPosition(final PropertySet properties) {
		if (this.isEndnote()) {
			return SectionTypeConverter.formatEndnotePosition(
					(Integer) properties.getLocalValue(this.posKey), this.context.isUpperCase());
		}
		return SectionTypeConverter.formatFootnotePosition((Integer) properties.getLocalValue(this.posKey),
				this.context.isUpperCase());
	}

	protected abstract void writeNote(final NoteSeparator p0) throws Exception;

	protected abstract String formatNumber(final int p0);

	protected final boolean isEndnote() {
		return this.kind == 1;
	}

	protected final boolean isLinked() {
		return this.linked;
	}
}
