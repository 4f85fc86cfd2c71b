/*
 * Parses a CFF table by delegating to one CffSubtableParser child over the shared stream, and
 * gathers each entry that child reports into a NameEntryList.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ext.lib.core.impl.helpers.TypeHelper;

public class CffTable extends BaseParser {
	private NameEntryList subtable;

	public CffTable(StreamState stream) {
		super(stream, null);
		super.setChildren(new BaseParser[] { new CffSubtableParser(stream, this, true, true) });
		// Empty start and end pattern sets, so this parser defines no markers of its own.
		startPatterns = new byte[0][];
		endPatterns = new byte[0][];
	}

	public final NameEntryList getSubtable() {
		return subtable;
	}

	public final void setSubtable(NameEntryList value) {
		subtable = value;
	}
	@Override
	public void beginMatch() {
		// Replaces the list before matching so entries from an earlier match are not carried over.
		setSubtable(new NameEntryList());
		super.beginMatch();
	}
	@Override
	public void accept(Object sender) {
		CffSubtableParser cffSubtableParser;
		if ((cffSubtableParser = TypeHelper.<CffSubtableParser>tryCast(sender, CffSubtableParser.class)) != null)
			getSubtable().addEntry(cffSubtableParser.getEntry());

		super.accept(sender);
	}
	@Override
	protected void advance(int matchPos) {
		super.advance(matchPos);
	}
}
