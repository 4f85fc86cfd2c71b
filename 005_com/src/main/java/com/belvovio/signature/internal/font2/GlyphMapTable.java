/*
 * Reads a character-map subtable that picks a glyph range by the first byte of a one- or two-byte
 * character code, then maps characters to glyph indices through that range. readSubtable loads 256
 * per-byte range keys, one range record per distinct key, and one copy of all the glyph arrays the
 * ranges point into, then hands the reader to the base subtable. getGlyphIndex turns a char into
 * code bytes, selects the range from the first byte and looks the code up in the shared glyph
 * array. Any code outside the table yields glyph 0.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.api.shared.impl.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.api.shared.impl.types.InstanceFactory;
import com.belvovio.signature.internal.core.api.shared.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.BitConverter;
import com.belvovio.signature.internal.core.api.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.SystemArray;

public class GlyphMapTable extends CmapSubtable2 {

    /**
     * One record per distinct value among the 256 byte keys, indexed by key / 8.
     */
    private GlyphRange[]     glyphRanges;

    private int[]            segmentIndex;
    /**
     * Glyph IDs from minOffset up to the highest end of any range's glyph array, one per 16-bit
     * word; minOffset is the stream offset of element 0.
     */
    private int[]            glyphIndices;

    private long             minOffset;

    static {
        // Registers with TypeHelper a factory that creates a new default GlyphRange for the
        // GlyphRange type.
        TypeHelper.registerFactory(GlyphRange.class, new InstanceFactory() {
            public GlyphRange copy() {
                return new GlyphRange();
            }

            @Override public Object create() {
                return copy();
            }
        });
    }

    public GlyphMapTable(int platformId, int encodingId, CmapTable2 table) {
        super(platformId, encodingId, table);
        segmentIndex = new int[256];
    }

    @Override
    public void readSubtable(OpenTypeReader v) {
        // Two 16-bit values are read and discarded to reach the key array.
        v.readUInt16();
        v.readUInt16();

        Dictionary2<Integer, Integer> uniqueSegments = new Dictionary2<Integer, Integer>();
        for (int i = 0; i < 256; i++) {
            segmentIndex[i] = v.readUInt16() & 0xFFFF;
            // The dictionary only counts distinct keys: 256 keys whose values are 0, 8 and 16 give
            // three range records.
            uniqueSegments.set_Item(segmentIndex[i], 0);
        }

        glyphRanges = (GlyphRange[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(GlyphRange.class), uniqueSegments.size()));

        // Starts at the last stream byte, so any glyph array that begins before the end lowers it.
        minOffset = v.getLength() - 1;
        long maxOffset = 0;
        for (int i = 0; i < glyphRanges.length; i++) {
            glyphRanges[i] = new GlyphRange();
            glyphRanges[i].startChar = v.readUInt16();
            glyphRanges[i].glyphCount = v.readUInt16();
            glyphRanges[i].idDelta = v.readShort();
            glyphRanges[i].rangeOffset = v.readUInt16();
            // rangeOffset is relative to the rangeOffset word itself, two bytes before the position
            // after it is read. Example: word at 520, rangeOffset 10 and glyphCount 4 cover bytes 530 to 538.
            glyphRanges[i].glyphArrayOffset = v.getPosition() - 2;

            // Track the lowest and highest stream offsets covered by the glyph arrays of all ranges.
            long minGlyphArrayOffset = glyphRanges[i].glyphArrayOffset + (glyphRanges[i].rangeOffset & 0xFFFF);
            long maxGlyphArrayOffset = glyphRanges[i].glyphArrayOffset + (glyphRanges[i].rangeOffset & 0xFFFF) + (glyphRanges[i].glyphCount & 0xFFFF) * 2;

            if (minGlyphArrayOffset < minOffset) {
                minOffset = minGlyphArrayOffset;
            }
            if (maxGlyphArrayOffset > maxOffset) {
                maxOffset = maxGlyphArrayOffset;
            }
        }

        // Example: arrays spanning 530 to 538 give (538 - 530) / 2 = 4 entries.
        glyphIndices = new int[(int) ((maxOffset - minOffset) / 2)];

        // All glyph words are read in one pass from the lowest start, so any gaps between ranges
        // are read too.
        v.seek(minOffset);
        for (long i = 0; i < glyphIndices.length; i++) {
            glyphIndices[(int) i] = v.readUInt16();
        }

        super.readSubtable(v);
    }

    @Override public int getGlyphIndex(char codePoint) {
        byte[] codeBytes = BitConverter.getBytesInt16((short) codePoint);
        // When isNotWindowsBig5 returns false, the character is re-encoded with encodeChar instead
        // of taking its two raw bytes.
        if (!isNotWindowsBig5()) {
            codeBytes = encodeChar(codePoint);
        }
        byte firstByte = codeBytes[0];

        int index = 0;
        int code = firstByte;
        if (codeBytes.length > 1) {
            // Keys are byte offsets into the 8-byte range records, so dividing by 8 gives the
            // record index. Key 0 selects record 0 and means the first byte is itself the code;
            // any other key means the second byte is.
            index = segmentIndex[firstByte & 0xFF] / 8;

            if (index == 0) {
                code = firstByte;
            }
            else {
                code = codeBytes[1];
            }
        }

        if (index < 0 || index >= glyphRanges.length) {
            return 0;
        }
        GlyphRange range = glyphRanges[index].copy();

        if ((range.startChar & 0xFFFF) <= (code & 0xFF) && (code & 0xFF) < (range.startChar & 0xFFFF) + (range.glyphCount & 0xFFFF)) {
            // There is an entry in the glyph array for each code point in the range. The array starts from 0, so must be
            // offset by the starting code byte. There can be several segment ranges in the table, so also jump to the
            // range's array startup point.
            long arrayIndex = (range.glyphArrayOffset + (range.rangeOffset & 0xFFFF) - minOffset) / 2 + ((code & 0xFF) - (range.startChar & 0xFFFF));
            if (arrayIndex < 0 || arrayIndex >= glyphIndices.length) {
                return 0;
            }
            int glyphIndex = glyphIndices[(int) arrayIndex] & 0xFFFF;
            // Glyph 0 stays 0, and only nonzero IDs get idDelta added. Example: 65530 + 10 =
            // 65540, which wraps to 4.
            if (glyphIndex != 0) {
                // Wrap at 64K.
                glyphIndex = (glyphIndex + range.idDelta) % (((int) Short.MAX_VALUE) + ((int) Short.MAX_VALUE) + 2);
            }
            return glyphIndex;
        }
        return 0;
    }

    /**
     * Holds one range record as read, plus the stream position of its rangeOffset word. copy and
     * both clone methods return a new instance with the same five fields, and equals compares
     * those fields.
     */
    private static class GlyphRange extends ArrayEnumeratorBase {
        public int  startChar;
        public int  glyphCount;
        public short idDelta;
        public int  rangeOffset;
        public long glyphArrayOffset;

        public GlyphRange() {
        }

        public void copyTo(GlyphRange target) {
            target.startChar = this.startChar;
            target.glyphCount = this.glyphCount;
            target.idDelta = this.idDelta;
            target.rangeOffset = this.rangeOffset;
            target.glyphArrayOffset = this.glyphArrayOffset;
        }

        public GlyphRange copy() {
            GlyphRange target = new GlyphRange();
            this.copyTo(target);
            return target;
        }

        @Override public java.lang.Object clone() {
            return copy();
        }

        private boolean isSameAs(GlyphRange other) {
            return other.startChar == this.startChar && other.glyphCount == this.glyphCount && other.idDelta == this.idDelta && other.rangeOffset == this.rangeOffset && other.glyphArrayOffset == this.glyphArrayOffset;
        }

        @Override public boolean equals(Object o) {

            if (ObjectHelper.referenceEquals(null, o)) {
                return false;
            }

            if (ObjectHelper.referenceEquals(this, o)) {
                return true;
            }

            if (!(o instanceof GlyphRange)) {
                return false;
            }

            return isSameAs((GlyphRange) o);
        }

        @Override public java.lang.Object Clone() {
            return copy();
        }
    }
}
