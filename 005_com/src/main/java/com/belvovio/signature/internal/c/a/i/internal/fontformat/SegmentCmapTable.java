/*
 * Reads a character-to-glyph table in which the high byte of a two-byte code selects a segment.
 * read() fills a 256-entry key table, one Segment per distinct key, and one glyphIdArray that
 * spans every segment's glyph range. getGlyphId() combines the three with minOffset to turn a
 * stream offset into an array index, and buildGlyphLookup() probes every char through it. read()
 * must run before either lookup method.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontformat;

import com.belvovio.signature.internal.c.a.i.internal.collections.StringMap;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.c.a.i.internal.environment.ObjectHelper;
import com.belvovio.signature.internal.c.a.i.internal.fontprovider.CmapTable;
import com.belvovio.signature.internal.c.a.i.internal.fontprovider.GlyphInfo;
import com.belvovio.signature.internal.c.a.i.internal.fontprovider.GlyphLookup;
import com.belvovio.signature.internal.c.a.i.internal.fontprovider.HorizontalMetric;
import com.belvovio.signature.internal.c.a.i.internal.fontprovider.HorizontalMetrics;
import com.belvovio.signature.internal.c.a.i.internal.fontprovider.TableSerializer;
import com.belvovio.signature.internal.support.foundation.ByteReader;
import com.belvovio.signature.internal.c.a.i.internal.types.BaseObject;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;

public class SegmentCmapTable extends NodeContainer {
    private Segment[] segments;
    /**
     * Indexed by the first byte of a character code; a stored key divided by 8 gives the index
     * into segments.
     */
    private int[] highByteToSegment = new int[256];
    private int[] glyphIdArray;
    /**
     * Stream offset where glyphIdArray begins; getGlyphId() subtracts it to turn a segment's
     * absolute range position into an array index.
     */
    private long minOffset;

    public SegmentCmapTable(int platformId, int encodingId, TableSerializer serializer) {
        super(platformId, encodingId, serializer);
    }

    @Override
    public void read(ByteReader reader) 
    {
        // Two header fields are read only to move past them.
        reader.readUInt16();
        reader.readUInt16();
        // The map only collects distinct key values; its size becomes the segment count, so keys
        // using only 0, 8 and 16 yield three segments.
        StringMap set = new StringMap();
        for (int i = 0; i < 256; i++) {
            highByteToSegment[i] = TypeHelper.toInt(reader.readUInt16(), 8);
            set.put(TypeHelper.toKey(highByteToSegment[i]), null);
        }

        segments = (Segment[])ArrayFactory.unwrap(ArrayFactory.create(TypeHelper.toArrayClass(Segment.class), set.size()));
        // Starting from the last stream position and from 0 lets the loop narrow both bounds to
        // the span the segments actually reference.
        minOffset = reader.getStream().getLength() - 1;
        long maxOffset = 0;
        for (int i = 0; i < segments.length; i++) {
            segments[i] = new Segment();
            segments[i].startCode = reader.readUInt16();
            segments[i].glyphCount = reader.readUInt16();
            segments[i].idDelta = reader.readInt16();
            segments[i].rangeOffset = reader.readUInt16();
            // Position right after the four fields; rangeOffset is counted from here, both for the
            // bounds below and in getGlyphId().
            segments[i].glyphOffset = reader.getStream().getPosition();
            long tempMinOffset = reader.getStream().getPosition() + TypeHelper.toUnsignedLong(segments[i].rangeOffset, 8);
            // Each glyph entry takes two bytes, so a range ends at its start plus twice
            // glyphCount.
            long tempMaxOffset = reader.getStream().getPosition() + TypeHelper.toUnsignedLong(segments[i].rangeOffset, 8) + TypeHelper.toInt(segments[i].glyphCount, 8) * 2;
            if (tempMinOffset < minOffset) {
                minOffset = tempMinOffset;
            }

            if (tempMaxOffset > maxOffset) {
                maxOffset = tempMaxOffset;
            }
        }

        // Example: ranges starting at 100 with 3 glyphs (end 106) and at 106 with 2 glyphs (end
        // 110) give a length of (110 - 100) / 2 = 5.
        glyphIdArray = new int[(int) ((maxOffset - minOffset) / 2)];
        reader.getStream().seek(minOffset, 0);
        for (long i = 0; i < glyphIdArray.length; i++) {
            glyphIdArray[(int) i] = reader.readUInt16();
        }

        // The base class continues reading from the position just after the array.
        super.read(reader);
    }

    @Override
    public int getGlyphId(char ch) {
        byte[] charData = ByteConverter.toBytes((short) ch);
        // Non-Unicode tables pass the char through encodeChar, so charData holds the encoded
        // bytes.
        if (!isUnicode()) {
            charData = encodeChar(ch);
        }

        int segmentIndex = 0;
        byte charCode = charData[0];
        // A single-byte code always uses segment 0; otherwise the first byte picks the key, and
        // segment 0 means the first byte itself is the code, while any other segment uses the
        // second byte.
        if (charData.length > 1) {
            segmentIndex = highByteToSegment[TypeHelper.toInt(charCode, 6)] / 8;
            if (segmentIndex == 0) {
                charCode = charData[0];
            } else {
                charCode = charData[1];
            }
        }

        Segment seg = segments[segmentIndex].copy();
        // Codes outside [startCode, startCode + glyphCount) map to glyph 0.
        if (TypeHelper.toUnsignedInt(seg.startCode, 8) > TypeHelper.toInt(charCode, 6) || TypeHelper.toInt(charCode, 6) >= TypeHelper.toInt(seg.startCode, 8) + TypeHelper.toInt(seg.glyphCount, 8)) {
            return 0;
        }

        // Example: glyphOffset 50, rangeOffset 60 and minOffset 100 give base (50 + 60 - 100) / 2
        // = 5, so code 0x41 with startCode 0x40 reads glyphIdArray[6]; the value read is then
        // reduced by one.
        int glyphIndex = TypeHelper.toInt(glyphIdArray[(int) ((seg.glyphOffset + TypeHelper.toUnsignedLong(seg.rangeOffset, 8) - minOffset) / 2 + (TypeHelper.toInt(charCode, 6) - TypeHelper.toInt(seg.startCode, 8)))], 8) - 1;
        if (glyphIndex != 0) {
            // idDelta is added only to a non-zero result, and the sum is taken modulo 65536.
            glyphIndex = (glyphIndex + seg.idDelta) % 65536;
        }

        return glyphIndex;
    }

    @Override
    public GlyphLookup buildGlyphLookup(HorizontalMetrics metrics) {
        GlyphLookup lookup = new GlyphLookup(((CmapTable) getTable()).hasUnicodeMap());
        // Every char satisfies c <= 65535 and c++ wraps to 0, so only the break at 65535 ends the
        // loop.
        for (char c = 0; c <= 65535; c++) {
            int glyphId = getGlyphId(c);
            if (glyphId > 0) {
                HorizontalMetric metric = metrics.getMetric(glyphId).copy();
                GlyphInfo glyphInfo = new GlyphInfo(c, glyphId, TypeHelper.toInt(metric.advanceWidth, 8), metric.leftSideBearing);
                lookup.addGlyph(glyphInfo);
                // The glyph whose ordinal is 0 also becomes the lookup's default glyph.
                if (glyphInfo.getOrdinal() == 0) {
                    lookup.setDefaultGlyph(glyphInfo);
                }
            }

            if (c >= 65535) {
                break;
            }
        }

        return lookup;
    }

    /**
     * One segment as read from the stream, plus the stream position its rangeOffset is measured
     * from; copy() and CloneTo() duplicate all five fields.
     */
    private static class Segment extends BaseObject {
        public int startCode;
        public int glyphCount;
        public short idDelta;
        public int rangeOffset;

        public long glyphOffset;

        public Segment() {
        }

        public void copyTo(Segment target) {
            target.startCode = startCode;
            target.glyphCount = glyphCount;
            target.idDelta = idDelta;
            target.rangeOffset = rangeOffset;
            target.glyphOffset = glyphOffset;
        }

        public Segment copy() {
            Segment clone = new Segment();
            copyTo(clone);
            return clone;
        }

        @Override
        public Object clone() {
            try {
                return super.clone();
            }
            catch (CloneNotSupportedException e) {
                return copy();
            }
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object target) {
            copyTo((Segment) target);
        }

        private boolean fieldsEqual(Segment other) {
            return other.startCode == startCode && other.glyphCount == glyphCount && other.idDelta == idDelta && other.rangeOffset == rangeOffset && other.glyphOffset == glyphOffset;
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectHelper.referenceEquals(null, obj)) return false;
            if (ObjectHelper.referenceEquals(this, obj)) return true;
            if (!(obj instanceof Segment)) return false;
            return fieldsEqual((Segment) obj);
        }

        @Override
        public int hashCode() {
            return glyphCount | startCode | (idDelta ^ rangeOffset) & (int) glyphOffset;
        }
    }
}
