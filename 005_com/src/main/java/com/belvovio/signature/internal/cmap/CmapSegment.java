/*
 * Maps chars to glyph indices through segments, where segment i covers codes from startCodes[i] to
 * endCodes[i] and has a delta and a range offset. read fills the four parallel segment arrays and
 * the trailing glyph id array. getGlyphIndex scans the segments in order and either adds the delta
 * to the char or looks the id up in glyphIdArray. buildCharMap runs every code of every segment
 * through getGlyphIndex into a GlyphMap with metrics.
 */
package com.belvovio.signature.internal.cmap;

import com.belvovio.signature.internal.vendor.platform.common.collections.Cache;
import com.belvovio.signature.internal.font.cff.CharGlyph;
import com.belvovio.signature.internal.font.cff.CmapTable;
import com.belvovio.signature.internal.font.cff.FontTable;
import com.belvovio.signature.internal.font.cff.GlyphMap;
import com.belvovio.signature.internal.font.cff.HorizontalMetric;
import com.belvovio.signature.internal.font.cff.HorizontalMetricsTable;
import com.belvovio.signature.internal.support.BinaryReader;

public class CmapSegment extends CmapSubtable {
    private int segCount;
    private int[] endCodes;
    private int[] startCodes;
    private int[] idDeltas;
    private int[] glyphIdArray;
    private int[] idRangeOffsets;

    private int language;
    public int searchRange;
    public int entrySelector;
    public int rangeShift;

    private Cache cache = new Cache();

    public CmapSegment(int platformId, int encodingId, FontTable table) {
        super(platformId, encodingId, table);
    }

    @Override
    public void read(BinaryReader reader) {
        int segCountX2;

        int length = reader.readUInt32();
        language = reader.readUInt32() & 0xffff;
        segCountX2 = reader.readUInt32() & 0xffff;
        // The stored count is doubled, so halving it sizes the segment arrays: a value of 6 gives
        // 3 segments.
        segCount = segCountX2 / 2 & 0xffff;
        searchRange = reader.readUInt32() & 0xffff;
        entrySelector = reader.readUInt32() & 0xffff;
        rangeShift = reader.readUInt32() & 0xffff;
        endCodes = new int[segCount];
        for (int i = 0; i < endCodes.length; i++) {
            endCodes[i] = reader.readUInt32() & 0xffff;
        }

        // Skips the field that sits between the end codes and the start codes.
        reader.readUInt32();

        startCodes = new int[segCount];
        idDeltas = new int[segCount];
        idRangeOffsets = new int[segCount];
        for (int i = 0; i < startCodes.length; i++) {
            startCodes[i] = reader.readUInt32() & 0xffff;
        }
        for (int i = 0; i < idDeltas.length; i++) {
            idDeltas[i] = reader.readUInt32() & 0xffff;
        }
        for (int i = 0; i < idRangeOffsets.length; i++) {
            idRangeOffsets[i] = reader.readUInt32() & 0xffff;
        }
        // the rest of the subtable after the fixed header and the four segment arrays is the glyph id array
        int glyphCount = Math.max(0, ((length & 0xffff) - (8 * segCount + 16)) / 2);
        // The fixed header is 16 bytes and the four arrays take 8 bytes per segment. A length of
        // 56 with 3 segments leaves 16 bytes, which is 8 glyph ids; a shorter length gives an
        // empty array.
        glyphIdArray = new int[glyphCount];
        for (int i = 0; i < glyphIdArray.length; i++) {
            glyphIdArray[i] = reader.readUInt32() & 0xffff;
        }

        super.read(reader);
    }

    @Override
    public GlyphMap buildCharMap(HorizontalMetricsTable metrics) {
        GlyphMap charMap = new GlyphMap(((CmapTable) getTable()).hasSymbolSubtable());

        for (int i = 0; i < segCount; i++) {
            for (int c = startCodes[i]; c <= endCodes[i]; c++) {
                int gid;

                // 0xFFFF is never looked up and is recorded with glyph 0.
                if (c < 0xffff) {
                    gid = getGlyphIndex((char)c);
                } else {
                    gid = 0;
                }

                // Chars that map to glyph 0 are also added here, with glyph 0's metrics, and each
                // of them is passed to setFallback.
                HorizontalMetric metric = metrics.getMetric(gid).copy();
                CharGlyph charGlyph = new CharGlyph((char) c, gid, metric.advanceWidth & 0xffff, metric.leftSideBearing);
                charMap.putGlyph(charGlyph);
                if (charGlyph.getGlyphIndex() == 0) charMap.setFallback(charGlyph);
            }
        }

        return charMap;
    }

    @Override
    public int getGlyphIndex(char ch) {
        for (int i = 0; i < segCount; i++) {
            if (ch <= endCodes[i] && startCodes[i] <= ch) {
                // Without a range offset, the id is the char plus the delta, mod 65536: delta
                // 65533 and 'A' (65) give 62.
                if (idRangeOffsets[i] > 0) {
                    // the range offset counts from its own slot, so step back over the remaining offset slots
                    int idx = (idRangeOffsets[i] / 2) + (ch - startCodes[i]) - (segCount - i);
                    // With segCount 3, i 1, idRangeOffset 6 and ch two past the start, idx is 3 +
                    // 2 - 2 = 3. An index outside the array returns nothing for this segment, and
                    // the scan goes on.
                    if (idx >= 0 && idx < glyphIdArray.length)
                        return glyphIdArray[idx] == 0 ? 0 : (glyphIdArray[idx] + idDeltas[i]) % 65536;
                }
                else
                    return (idDeltas[i] + ch) % 65536;
            }
            else if (ch <= endCodes[i]){
                // A char below this segment's start but not above its end lies in no later segment
                // when end codes ascend, so the scan stops with 0.
                return 0;
            }
        }
        // No segment covers the char.
        return 0;
    }
}
