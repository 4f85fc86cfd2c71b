/*
 * Maps one contiguous run of character codes to glyph ids held in a flat array. read() loads the
 * start code, the entry count and the array; getGlyphId() indexes the array by a code's distance
 * from the start, and buildGlyphLookup() walks only that run.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontformat;

import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentException3;
import com.belvovio.signature.internal.c.a.i.internal.fontprovider.CmapTable;
import com.belvovio.signature.internal.c.a.i.internal.fontprovider.GlyphInfo;
import com.belvovio.signature.internal.c.a.i.internal.fontprovider.GlyphLookup;
import com.belvovio.signature.internal.c.a.i.internal.fontprovider.HorizontalMetric;
import com.belvovio.signature.internal.c.a.i.internal.fontprovider.HorizontalMetrics;
import com.belvovio.signature.internal.c.a.i.internal.fontprovider.TableSerializer;
import com.belvovio.signature.internal.support.foundation.ByteReader;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;

public class TrimmedCmapTable extends NodeContainer {
    private int[] glyphIndices;
    private long startCode;
    private long entryCount;

    public TrimmedCmapTable(int platformId, int encodingId, TableSerializer serializer) {
        super(platformId, encodingId, serializer);
    }

    @Override
    public void read(ByteReader reader) {
        // Two 32-bit fields are read only to skip them.
        reader.readUInt32();
        reader.readUInt32();
        startCode = reader.readUInt32();
        entryCount = reader.readUInt32();
        long count = TypeHelper.toLong(entryCount, 10);
        long available = (reader.getStream().getLength() - reader.getStream().getPosition()) / 2;
        // Each entry takes two bytes, so 100 remaining bytes allow at most 50 entries; a negative
        // or larger count is rejected before the array is allocated.
        if (count < 0 || count > available) {
            throw new ArgumentException3("Invalid glyph count in cmap subtable.");
        }
        glyphIndices = new int[(int) count];
        for (int i = 0; i < TypeHelper.toLong(entryCount, 10); i++) {
            glyphIndices[i] = reader.readUInt16();
        }

        super.read(reader);
    }

    @Override
    public int getGlyphId(char ch) {
        // Example: with startCode 0x20 and entryCount 3, 0x21 reads glyphIndices[1], while 0x23 is
        // out of range and returns 0.
        if (ch >= TypeHelper.toLong(startCode, 10) && ch < TypeHelper.toLong(TypeHelper.toLong(startCode, 10) + TypeHelper.toLong(entryCount, 10), 10)) {
            return TypeHelper.toInt(glyphIndices[(int) (ch - TypeHelper.toLong(startCode,  10))], 8);
        }

        return 0;
    }

    @Override
    public GlyphLookup buildGlyphLookup(HorizontalMetrics metrics) {
        GlyphLookup lookup = new GlyphLookup(((CmapTable) getTable()).hasUnicodeMap());
        // The bound includes startCode + entryCount, which getGlyphId() treats as out of range and
        // so skips; the Character.MAX_VALUE cap keeps the char cast from wrapping.
        for (long code = TypeHelper.toLong(startCode, 10); code <= TypeHelper.toLong(TypeHelper.toLong(startCode, 10) + TypeHelper.toLong(entryCount, 10), 10) && code <= Character.MAX_VALUE; code++) {
            char c = (char) code;
            int glyphId = getGlyphId(c);
            if (glyphId != 0) {
                HorizontalMetric metric = metrics.getMetric(glyphId).copy();
                GlyphInfo glyphInfo = new GlyphInfo(c, glyphId, TypeHelper.toInt(metric.advanceWidth, 8), metric.leftSideBearing);
                lookup.addGlyph(glyphInfo);
                if (glyphInfo.getOrdinal() == 0) {
                    lookup.setDefaultGlyph(glyphInfo);
                }
            }
        }

        return lookup;
    }
}
