/*
 * Maps one contiguous run of codes to glyph ids, with the first code and count held as 32-bit
 * values. read fills one glyph id per code. getGlyphIndex maps a char into the run. buildCharMap
 * adds the codes with nonzero glyphs to a GlyphMap, limited to codes a char can hold.
 */
package com.belvovio.signature.internal.cmap;

import com.belvovio.signature.internal.font.cff.CharGlyph;
import com.belvovio.signature.internal.font.cff.CmapTable;
import com.belvovio.signature.internal.font.cff.FontTable;
import com.belvovio.signature.internal.font.cff.GlyphMap;
import com.belvovio.signature.internal.font.cff.HorizontalMetric;
import com.belvovio.signature.internal.font.cff.HorizontalMetricsTable;
import com.belvovio.signature.internal.support.BinaryReader;

public class CmapTrimmedArray32 extends CmapSubtable {
    private int[] glyphIds;
    private long firstCode;
    private long glyphCount;

    public CmapTrimmedArray32(int platformId, int encodingId, FontTable table) {
        super(platformId, encodingId, table);
    }

    @Override
    public void read(BinaryReader reader) {
        // Two header fields are read through readInt64 and ignored; firstCode and glyphCount are
        // masked to unsigned 32 bits wherever they are used.
        reader.readInt64();
        reader.readInt64();
        firstCode = reader.readInt64();
        glyphCount = reader.readInt64();

        // The array length comes from the low 32 bits of the count.
        glyphIds = new int[(int) (glyphCount & 0xffffffffL)];
        for (int i = 0; i < (glyphCount & 0xffffffffL); i++) {
            glyphIds[i] = reader.readUInt32();
        }

        super.read(reader);
    }

    @Override
    public int getGlyphIndex(char ch) {
        // The run's end is wrapped to 32 bits. firstCode 0x20 and count 3 cover 0x20 to 0x22, so
        // 0x21 reads glyphIds[1]. Because ch is a char, codes above 0xFFFF are never reached.
        if (ch >= (firstCode & 0xffffffffL) && ch < (((firstCode & 0xffffffffL) + (glyphCount & 0xffffffffL)) & 0xffffffffL)) {
            // Stored ids are masked to 16 bits on the way out.
            return glyphIds[(int) (ch - (firstCode & 0xffffffffL))] & 0xffff;
        }

        return 0;
    }

    @Override
    public GlyphMap buildCharMap(HorizontalMetricsTable metrics) {
        GlyphMap charMap = new GlyphMap(((CmapTable) getTable()).hasSymbolSubtable());

        // The inclusive bound tries one code past the run, for which getGlyphIndex returns 0; the
        // MAX_VALUE check keeps the char cast from wrapping.
        for (long code = firstCode & 0xffffffffL; code <= (((firstCode & 0xffffffffL) + (glyphCount & 0xffffffffL)) & 0xffffffffL) && code <= Character.MAX_VALUE; code++) {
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
