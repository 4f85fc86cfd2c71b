/*
 * Reads one fixed-layout binary table record and writes the document's paragraph table as an RTF
 * \*\pgptbl group. The reader constructor consumes six bytes and then five ints in a fixed order,
 * discarding two of the bytes and one int. writeParagraphTable emits one \pgp group per paragraph
 * with its parent position, index, indents, spacing and visible borders.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

class ParagraphTableRecord {
	int rowHeight;
	int cellCount;
	byte shadingA;
	byte shadingB;
	byte shadingC;
	int leftIndent;
	int cellSpacing;
	boolean isHeaderRow;
	boolean isCantSplit;

	/**
	 * Fields must be read in exactly this order. The discarded reads still advance the reader so
	 * that later fields line up.
	 */
	ParagraphTableRecord(BinaryReader reader) throws Exception {
		this.shadingA = reader.readByte();
		this.shadingB = reader.readByte();
		this.shadingC = reader.readByte();
		byte flags = reader.readByte();
		// Masks 4 and 8 test the third and fourth bits of the flags byte.
		this.isHeaderRow = ((flags & 0xff & 4) != 0);
		this.isCantSplit = ((flags & 0xff & 8) != 0);
		reader.readByte();
		reader.readByte();
		this.leftIndent = reader.readInt();
		reader.readInt();
		this.cellSpacing = reader.readInt();
		this.rowHeight = reader.readInt();
		this.cellCount = reader.readInt();
	}

	static void writeParagraphTable(RtfContext context) throws Exception {
		NodeMap paragraphs = context.getDocument().getParagraphs();

		// An empty paragraph list writes nothing, not even an empty group.
		if (paragraphs.getCount() == 0) {
			return;
		}

		RtfWriter writer = context.getWriter();
		writer.writeDoubleNewline();

		writer.openControlGroup("\\*\\pgptbl");

		for (int i = 0; i < paragraphs.getCount(); i++) {
			ElementNode end = paragraphs.getAt(i);

			writer.openControlGroup("\\pgp");

			// The parent's position is written 1-based, so the paragraph at list position 0 is
			// written as 1.
			writer.writeControlWord("\\ipgp",
					paragraphs.indexOfId(end.getParentId()) + 1);
			writer.writeControlWord("\\itap", end.getIndex());
			writer.writeControlWord("\\li", (Integer) end.getStyle()
					.getAttribute(1592));
			writer.writeControlWord("\\ri", (Integer) end.getStyle()
					.getAttribute(1593));
			writer.writeControlWord("\\sb", (Integer) end.getStyle()
					.getAttribute(1594));
			writer.writeControlWord("\\sa", (Integer) end.getStyle()
					.getAttribute(1595));
			writeBorder(context, "\\brdrt", end.getStyle().getTopBorder());
			writeBorder(context, "\\brdrl", end.getStyle().getLeftBorder());
			writeBorder(context, "\\brdrb", end.getStyle().getBottomBorder());
			writeBorder(context, "\\brdrr", end.getStyle().getRightBorder());
			// Closes the \pgp group opened for this paragraph, before the newline.
			writer.endGroup();

			writer.writeNewline();
		}

		writer.endGroup();
		writer.writeNewline();
	}

	private static void writeBorder(RtfContext context, String controlWord,
			BorderAttribute border) throws Exception {
		// An invisible border writes nothing; a visible one writes its control word followed by
		// its details.
		if (border.isVisible()) {
			context.getWriter().writeControlWord(controlWord);
			ShapeUtils.writeBorderDetails(context, border);
		}
	}
}
