/*
 * Loads an OpenType coverage table into the inherited glyph-to-class map. Each glyph's coverage
 * index is stored as its class value, so lookups go through the ClassDefTable methods.
 */
package com.belvovio.signature.internal.font2;

public class CoverageTable extends ClassDefTable {
	public CoverageTable(long offset, long length) {
		super(offset, length, "Coverage");
		registerLoaders();
	}

	public CoverageTable(long offset) {
		super(offset, "Coverage");
		registerLoaders();
	}

	public final boolean hasGlyph(AbstractObjectReference glyph) {
		return glyphClasses.containsKey(glyph);
	}

	public final int getCoverageIndex(AbstractObjectReference glyph) {
		return getGlyphClass(glyph);
	}

	public final int getCount() {
		return glyphClasses.keys().size();
	}

	/**
	 * Registers the format 1 and format 2 readers on the base class; each forwards to the matching
	 * private loader here.
	 */
	private void registerLoaders() {
		setFormat1Reader(new Format1Reader() {
			@Override
			public String getDelegateId() {
				return "Aspose.Fonts.TTF.Advanced_Typographic_Tables.TTFCoverageTable.LoadFormat1(Aspose.Fonts.TTF.Internals.Parsing.TTFFileReader)";
			}

			@Override
			public void read(OpenTypeReader reader) {
				loadFormat1(reader);
			}
		});
		setFormat2Reader(new Format2Reader() {
			@Override
			public String getDelegateId() {
				return "Aspose.Fonts.TTF.Advanced_Typographic_Tables.TTFCoverageTable.LoadFormat2(Aspose.Fonts.TTF.Internals.Parsing.TTFFileReader)";
			}

			@Override
			public void read(OpenTypeReader reader) {
				loadFormat2(reader);
			}
		});
	}

	/**
	 * Format 1 is a count followed by that many glyph IDs; each glyph's coverage index is its
	 * position in the list, starting at 0.
	 */
	private void loadFormat1(OpenTypeReader reader) {
		int count = reader.readUInt16() & 0xFFFF;
		for (int i = 0; i < count; i++) {
			int glyphId = reader.readUInt16();
			addGlyphClass(new Int32Holder(glyphId & 0xFFFF), i);
		}
	}

	private void loadFormat2(OpenTypeReader reader) {
		int count = reader.readUInt16() & 0xFFFF;
		for (int i = 0; i < count; i++) {
			int startGlyph = reader.readUInt16() & 0xFFFF;
			int endGlyph = reader.readUInt16() & 0xFFFF;
			int startCoverageIndex = reader.readUInt16() & 0xFFFF;
			// The end glyph is inclusive: for start 10, end 12 and start index 5, the glyphs map
			// to 5, 6 and 7. An end below start adds nothing.
			for (int glyph = startGlyph; glyph < endGlyph + 1; glyph++) {
				addGlyphClass(new Int32Holder(glyph), startCoverageIndex + (glyph - startGlyph));
			}
		}
	}
}
