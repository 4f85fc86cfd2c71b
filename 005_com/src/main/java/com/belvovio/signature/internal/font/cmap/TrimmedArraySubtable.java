/*
 * Maps a run of consecutive codes given by a 16-bit start code and entry count, with one 16-bit
 * glyph id per code. readTable fills the glyph array, charToGlyph indexes it by the code's
 * distance from the start, and mapCharacters tries each code of the run and collects the non-zero
 * glyphs.
 */
package com.belvovio.signature.internal.font.cmap;

import com.belvovio.signature.internal.font.CharRange;
import com.belvovio.signature.internal.font.CmapTable;
import com.belvovio.signature.internal.font.FontDescriptor;
import com.belvovio.signature.internal.font.GlyphMap;
import com.belvovio.signature.internal.font.TableWritable;
import com.belvovio.signature.internal.font.TextInput;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryReader;

public class TrimmedArraySubtable extends CmapSubtable {

    public TrimmedArraySubtable(int platformId, int encodingId, TableWritable font) {
        super(platformId, encodingId, font);
    }

    @Override
    public void readTable(BinaryReader reader) {
        // Two 16-bit header fields are read only to advance the stream.
        reader.readUInt16();
        reader.readUInt16();
        this.startCode = reader.readUInt16();
        this.entryCount = reader.readUInt16();
        this.glyphIds = new int[(this.entryCount & 0xFFFF)];

        for (int i = 0; i < (this.entryCount & 0xFFFF); i++) {
            this.glyphIds[i] = reader.readUInt16();
        }

        super.readTable(reader);
    }

    @Override
    public int charToGlyph(char character) {
        // The range is half-open, e.g. start 0x20 and count 3 cover 0x20 to 0x22; codes outside it
        // map to 0.
        if (character >= (this.startCode & 0xFFFF)
                && character < (this.startCode & 0xFFFF) + (this.entryCount & 0xFFFF)) {
            return this.glyphIds[character - (this.startCode & 0xFFFF)] & 0xFFFF;
        }
        return 0;
    }

    @Override
    public GlyphMap mapCharacters(TextInput input) {
        GlyphMap map = new GlyphMap(((CmapTable) (this.getFont())).hasSymbolSubtable());
        // The bound is inclusive, so the code just past the run is also tried and dropped as glyph
        // 0; an int counter keeps the loop from wrapping at 0xFFFF.
        for (int code = startCode & 0xFFFF; code <= (startCode & 0xFFFF) + (entryCount & 0xFFFF) && code <= Character.MAX_VALUE; code++) {
            char c = (char) code;
            int glyph = charToGlyph(c);
            // Codes mapped to glyph 0 add no entry.
            if (glyph != 0) {
                FontDescriptor descriptor = input.getDescriptor(glyph).copy();
                CharRange range = new CharRange(c, glyph, descriptor.offset & 0xFFFF, descriptor.length);
                map.addGlyph(range);

                if (range.getStart() == 0) {
                    map.setDefaultGlyph(range);
                }
            }
        }
        return map;
    }

    private int startCode;
    private int entryCount;
    private int[] glyphIds;
}
