/*
 * Maps one contiguous run of char codes to glyph ids. read takes the first code, the entry count
 * and one glyph id per entry. getGlyphIndex indexes the array by the char's distance from the
 * first code. buildCharMap adds every code in the run that has a nonzero glyph, with its metrics,
 * to a GlyphMap.
 */
package com.belvovio.signature.internal.cmap;

import com.belvovio.signature.internal.font.cff.CharGlyph;
import com.belvovio.signature.internal.font.cff.CmapTable;
import com.belvovio.signature.internal.font.cff.FontTable;
import com.belvovio.signature.internal.font.cff.GlyphMap;
import com.belvovio.signature.internal.font.cff.HorizontalMetric;
import com.belvovio.signature.internal.font.cff.HorizontalMetricsTable;
import com.belvovio.signature.internal.support.BinaryReader;

public class CmapTrimmedArray extends CmapSubtable {
    private int firstCode;
    private int entryCount;
    private int[] glyphIdArray;

    public CmapTrimmedArray(int platformId, int encodingId, FontTable table) {
        super(platformId, encodingId, table);
    }

    @Override
    public void read(BinaryReader reader) {
        // Two header fields before firstCode are read and ignored.
        reader.readUInt32();
        reader.readUInt32();
        firstCode = reader.readUInt32();
        entryCount = reader.readUInt32();

        // The count is taken as 16 bits; a count of 0 gives an empty array, and then no char
        // matches.
        glyphIdArray = new int[entryCount & 0xffff];
        for (int i = 0; i < (entryCount & 0xffff); i++) {
            glyphIdArray[i] = reader.readUInt32();
        }

        super.read(reader);
    }

    @Override
    public int getGlyphIndex(char ch) {
        // firstCode 32 and entryCount 95 cover codes 32 to 126, so 'A' (65) reads
        // glyphIdArray[33].
        if (ch >= (firstCode & 0xffff) && ch < (firstCode & 0xffff) + (entryCount & 0xffff)) {
            return glyphIdArray[ch - (firstCode & 0xffff)] & 0xffff;
        }

        return 0;
    }

    @Override
    public GlyphMap buildCharMap(HorizontalMetricsTable metrics) {
        GlyphMap charMap = new GlyphMap(((CmapTable) getTable()).hasSymbolSubtable());

        // The upper bound is inclusive, so one code past the run is also tried; getGlyphIndex
        // returns 0 for it and it is skipped. The MAX_VALUE check stops the char cast from
        // wrapping.
        for (int code = firstCode & 0xffff; code <= (firstCode & 0xffff) + (entryCount & 0xffff) && code <= Character.MAX_VALUE; code++) {
            char c = (char) code;
            int gid = getGlyphIndex(c);
            if (gid != 0) {
                HorizontalMetric metric = metrics.getMetric(gid).copy();
                CharGlyph charGlyph = new CharGlyph(c, gid, metric.advanceWidth & 0xffff, metric.leftSideBearing);
                charMap.putGlyph(charGlyph);
                if (charGlyph.getGlyphIndex() == 0) charMap.setFallback(charGlyph);
            }
        }
        return charMap;
    }
}
