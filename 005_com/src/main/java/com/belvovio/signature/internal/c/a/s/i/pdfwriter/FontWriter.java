package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.core.api.shared.imaging.font.FontInfo;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;

/**
 * Writes a font entry into the output.
 */
public class FontWriter extends WriterContext {

	/** Creates a new font writer. */
	public FontWriter(RenderContext context) {
		super(context);
	}

	/**
	 * Writes out current font data.
	 */
	public final void writeFont(FontInfo font) {
		// The marker wraps the whole font element so its length can be filled in when markEnd
		// runs.
		LengthMarker marker = new LengthMarker(this.getContext());

		// Mark location
		marker.markStart();

		// Write font marker
		this.getWriter().writeShort(this.getContext().getOrCreateFontId(font));

		// Write the font flags
		this.getWriter().writeBit(true, false);
		// Exactly eight flag bits, filling one byte. The last call differs only in its second
		// argument.
		this.getWriter().writeBit(false, false);
		this.getWriter().writeBit(true, false);
		this.getWriter().writeBit(false, false);
		this.getWriter().writeBit(true, false);
		this.getWriter().writeBit(true, false);
		this.getWriter().writeBit(false, false);
		this.getWriter().writeBit(false, true);

		// Add reserved byte
		this.getWriter().writeByte(0);

		// Write font name
		String fontName = StringUtils.concatAll(font.getFullName(),
				"_AW");

		// The name gets an "_AW" suffix and is written with a 1-byte length. "Arial_AW" gives 8.
		// Longer than 255 wraps, and each char keeps only its low 8 bits.
		this.getWriter().writeByte((byte) fontName.length() & 0xff);
		for (int i = 0; i < fontName.length(); i++) {
			this.getWriter().writeByte((byte) fontName.charAt(i) & 0xff);
		}

		// Write glyph table
		this.writeGlyphs(font);

		// Return to the end of the stream
		this.getWriter().getOutput().getStream().seek(0, 2);

		// Close font element
		marker.markEnd(75);
	}

	private void writeGlyphs(FontInfo font) {
		// Write embedded glyph count
		FontMetrics2 metrics = this.getContext().getOrCreateFont(font);
		this.getWriter().writeShort((short) metrics.getSortedChars().length);

		// Write the glyph offset table position
		long glyphTableContext = this.getWriter().getOutput().getStream().getPosition();
		// Offsets and table length are written as zeros first and patched once the glyph records
		// are written.
		int[] glyphOffsets = new int[metrics.getSortedChars().length];
		for (int i = 0; i < glyphOffsets.length; i++) {
			this.getWriter().writeInt(0);
		}

		// Write the glyph table length
		long glyphTableLength = this.getWriter().getOutput().getStream().getPosition();
		this.getWriter().writeInt(0);

		// Write glyph records
		OutlineWriter outlineWriter = new OutlineWriter(this.getContext());
		// Offsets are relative to the start of the offset table, which includes the table and the
		// length field. With 3 glyphs, the first offset is 3×4 + 4 = 16.
		for (int i = 0; i < metrics.getSortedChars().length; i++) {
			// Get current offset
			glyphOffsets[i] = (int) (this.getWriter().getOutput().getStream().getPosition() - glyphTableContext);

			// Write glyph character definition
			char glyphChar = metrics.getSortedChars()[i];

			// Write path
			if (glyphChar != ' ')
				outlineWriter.writeOutlineTree(metrics.getGlyph(glyphChar));
			else
				outlineWriter.writeEmptyOutline();
		}

		// Write current glyph table size
		int tableSize = (int) (this.getWriter().getOutput().getStream().getPosition() - glyphTableContext);
		// Patches the length, then the offsets, and returns to the end before the character table.
		this.getWriter().getOutput().getStream().setPosition(glyphTableLength);
		this.getWriter().writeInt(tableSize);
		this.getWriter().getOutput().getStream().setPosition(glyphTableContext);
		for (int i = 0; i < glyphOffsets.length; i++) {
			this.getWriter().writeInt(glyphOffsets[i]);
		}
		this.getWriter().getOutput().getStream().seek(0, 2);

		// Write character table
		for (int i = 0; i < metrics.getSortedChars().length; i++) {
			this.getWriter().writeShort((short) metrics.getSortedChars()[i]);
		}

		// Write ascender
		this.getWriter().writeShort(metrics.getAscent());

		// Write decender
		this.getWriter().writeShort(metrics.getDescent());

		// Write leading
		this.getWriter().writeShort(metrics.getBottom());

		// Write character offsets
		for (int i = 0; i < metrics.getSortedChars().length; i++) {
			short glyphWidth = metrics.getWidth(metrics.getSortedChars()[i]);
			this.getWriter().writeShort(glyphWidth);
		}

		// Write bounding boxes
		for (int i = 0; i < metrics.getSortedChars().length; i++) {
			// Bounding boxes are all zero, and the kerning table is empty (count 0).
			this.getWriter().writeRect(0, 0, 0, 0);
		}

		// Write kerning table
		this.getWriter().writeShort(0);
	}
}
