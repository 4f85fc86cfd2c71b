/*
 * Maps a run of consecutive codes read as a 32-bit start code and 32-bit count, followed by one
 * 16-bit glyph id per code. readTable caps the count at the words left in the stream, charToGlyph
 * indexes the array by the code's distance from the start, and mapCharacters collects the non-zero
 * glyphs of codes that fit in a Java char.
 */
package com.belvovio.signature.internal.font.cmap;

import com.belvovio.signature.internal.font.CharRange;
import com.belvovio.signature.internal.font.CmapTable;
import com.belvovio.signature.internal.font.FontDescriptor;
import com.belvovio.signature.internal.font.GlyphMap;
import com.belvovio.signature.internal.font.TableWritable;
import com.belvovio.signature.internal.font.TextInput;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryReader;

public class SegmentedCoverageSubtable extends CmapSubtable {

    public SegmentedCoverageSubtable(int platformId, int encodingId, TableWritable font) {
        super(platformId, encodingId, font);
    }

    @Override
    public void readTable(BinaryReader reader) {
        // Two 32-bit header fields are read only to advance the stream.
        reader.readUInt32();
        reader.readUInt32();
        this.startCode = reader.readUInt32();
        this.charCount = reader.readUInt32();
        // The count is capped at the 16-bit words left in the stream, e.g. 100 bytes left with a
        // count of 80 reads 50 ids.
        long availableEntries = Math.max(0L, (reader.getStream().getLength() - reader.getStream().getPosition()) / 2);
        if ((this.charCount & 0xFFFFFFFFL) > availableEntries) {
            this.charCount = availableEntries;
        }
        this.glyphIds = new int[(int) (this.charCount & 0xFFFFFFFFL)];
        for (int i = 0; i < (this.charCount & 0xFFFFFFFFL); i++) {
            this.glyphIds[i] = reader.readUInt16();
        }
        super.readTable(reader);
    }

    @Override
    public int charToGlyph(char character) {
        // The range is half-open, e.g. start 0x20 and count 3 cover 0x20 to 0x22.
        if (character >= (this.startCode & 0xFFFFFFFFL)
                && character < ((this.startCode & 0xFFFFFFFFL) + (this.charCount & 0xFFFFFFFFL) & 0xFFFFFFFFL)) {
            return this.glyphIds[(int) (character - (this.startCode & 0xFFFFFFFFL))] & 0xFFFF;
        }
        return 0;
    }

    @Override
    public GlyphMap mapCharacters(TextInput input) {
        GlyphMap map = new GlyphMap(((CmapTable) (this.getFont())).hasSymbolSubtable());
        // The loop also visits the code just past the run, which charToGlyph maps to 0, and stops
        // at Character.MAX_VALUE, so codes beyond 16 bits are never added; a long counter avoids
        // wrapping.
        for (long code = this.startCode & 0xFFFFFFFFL; code <= ((this.startCode & 0xFFFFFFFFL) + (this.charCount & 0xFFFFFFFFL) & 0xFFFFFFFFL)
                && code <= Character.MAX_VALUE; code++) {
            char c = (char) code;
            int glyph = charToGlyph(c);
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

    /**
     * Masked with 0xFFFFFFFFL wherever used, so the value is treated as unsigned 32-bit.
     */
    private long startCode; // 32bit value
    private long charCount; // 32bit value
    private int[] glyphIds;
}
