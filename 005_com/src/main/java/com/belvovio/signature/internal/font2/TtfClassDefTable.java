/*
 * Installs readers for both ClassDef formats and answers a glyph's class, giving 0 for glyphs the
 * table does not list. Format 1 assigns one class value each to consecutive glyph ids from a start
 * id. Format 2 gives every glyph in each start-to-end range the same class. Both add glyphs one at
 * a time through addGlyphClass, so a glyph listed twice goes through the base class's duplicate
 * handling.
 */
package com.belvovio.signature.internal.font2;

public class TtfClassDefTable extends ClassDefTable {
    public TtfClassDefTable(long offset, long size) {
        super(offset, size, "ClassDef");

        setFormat1Reader(new Format1Reader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Fonts.TTF.Advanced_Typographic_Tables.TTFClassDefTable.LoadFormat1(Aspose.Fonts.TTF.Internals.Parsing.TTFFileReader)";
            }

            @Override
            public void read(OpenTypeReader reader) {
                readFormat1(reader);
            }
        });

        setFormat2Reader(new Format2Reader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Fonts.TTF.Advanced_Typographic_Tables.TTFClassDefTable.LoadFormat2(Aspose.Fonts.TTF.Internals.Parsing.TTFFileReader)";
            }

            @Override
            public void read(OpenTypeReader reader) {
                readFormat2(reader);
            }
        });
    }

    public final int getClass(AbstractObjectReference id) {
        int g_class = getGlyphClass(id);

        return g_class == -1 ? 0 : g_class;
    }

    private void readFormat1(OpenTypeReader reader) {
        int startGlyphId = reader.readUInt16();
        int glyphsCount = reader.readUInt16() & 0xFFFF;

        for (int i = 0; i < glyphsCount; i++) {
            // Ids wrap at 16 bits, so a start of 65534 with three glyphs gives ids 65534, 65535
            // and 0.
            int glyphId = ((startGlyphId & 0xFFFF) + i) & 0xFFFF;
            int g_class = reader.readUInt16() & 0xFFFF;

            addGlyphClass(new Int32Holder(glyphId & 0xFFFF), g_class);
        }
    }

    private void readFormat2(OpenTypeReader reader) {
        int rangeCount = reader.readUInt16() & 0xFFFF;

        for (int i = 0; i < rangeCount; i++) {
            int startGlyphId = reader.readUInt16() & 0xFFFF;
            int endGlyphId = reader.readUInt16() & 0xFFFF;
            int g_class = reader.readUInt16() & 0xFFFF;

            // The end id is inclusive, so range 5 to 7 adds glyphs 5, 6 and 7, and an end below
            // the start adds none.
            for (int glyphId = startGlyphId; glyphId < (endGlyphId + 1); glyphId++) {
                addGlyphClass(new Int32Holder(glyphId), g_class);
            }
        }
    }
}
