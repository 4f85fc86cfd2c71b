/*
 * Maps one- and two-byte character codes to glyph indices using a 256-entry key table, a set of
 * subheaders and one shared glyph index array. read must run first. It fills the keys and builds
 * one subheader per distinct key value. It then reads a single span of glyph ids that covers every
 * subheader's range, and keeps the span's stream start in firstOffset. getGlyphIndex turns a char
 * into bytes, picks a subheader from the first byte and indexes the shared array with the second.
 * buildCharMap calls getGlyphIndex for every char from 0 to 0xFFFF to fill a GlyphMap with
 * metrics.
 */
package com.belvovio.signature.internal.cmap;

import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;
import com.belvovio.signature.internal.vendor.platform.common.text.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.vendor.platform.common.text.types.ElementFactory;
import com.belvovio.signature.internal.vendor.platform.common.text.types.TypeHelper;
import com.belvovio.signature.internal.vendor.platform.common.ms.System.BitConverter;
import com.belvovio.signature.internal.vendor.platform.common.ms.System.ObjectHelper;
import com.belvovio.signature.internal.vendor.platform.common.ms.System.SystemArray;
import com.belvovio.signature.internal.font.cff.CharGlyph;
import com.belvovio.signature.internal.font.cff.CmapTable;
import com.belvovio.signature.internal.font.cff.FontTable;
import com.belvovio.signature.internal.font.cff.GlyphMap;
import com.belvovio.signature.internal.font.cff.HorizontalMetric;
import com.belvovio.signature.internal.font.cff.HorizontalMetricsTable;
import com.belvovio.signature.internal.support.BinaryReader;

public class CmapHighByte extends CmapSubtable {
    /**
     * One entry per distinct key value, because read sizes this array by counting distinct keys.
     */
    private SubHeader[] subHeaders;
    /**
     * Indexed by the first code byte; each value divided by 8 gives a subheader index.
     */
    private int[] subHeaderKeys = new int[256];
    private int[] glyphIndexArray;
    /**
     * Stream position of glyphIndexArray[0]; subtracting it turns an absolute offset into a byte
     * distance into the array.
     */
    private long firstOffset;

    public CmapHighByte(int platformId, int encodingId, FontTable table) {
        super(platformId, encodingId, table);
    }

    @Override
    public void read(BinaryReader reader) {
        reader.readUInt32();
        reader.readUInt32();

        HashTable ids = new HashTable();
        for (int i = 0; i < 256; i++) {
            // Keys are kept as 16-bit values. Storing each in the table with a null value leaves
            // only the distinct ones, and their count sizes subHeaders.
            subHeaderKeys[i] = reader.readUInt32() & 0xffff;
            ids.set_Item(subHeaderKeys[i], null);
        }

        subHeaders = (SubHeader[]) SystemArray.unwrap(SystemArray.createInstance(TypeHelper.getType(SubHeader.class), ids.size()));
        // Starts at the end of the stream, with lastOffset at 0, so the first subheader's range
        // replaces both bounds.
        firstOffset = reader.getStream().getLength() - 1;
        long lastOffset = 0;
        for (int i = 0; i < subHeaders.length; i++) {
            subHeaders[i] = new SubHeader();
            subHeaders[i].firstCode = reader.readUInt32();
            subHeaders[i].entryCount = reader.readUInt32();
            subHeaders[i].idDelta = reader.readInt16();
            subHeaders[i].idRangeOffset = reader.readUInt32();
            // idRangeOffset counts from its own field, two bytes before the current position.
            subHeaders[i].glyphOffset = reader.getStream().getPosition() - 2;

            // Byte range of this subheader's glyph ids: glyphOffset 100, idRangeOffset 10 and
            // entryCount 3 give offset 110 and end 116, which is three two-byte ids.
            long offset = subHeaders[i].glyphOffset + (subHeaders[i].idRangeOffset & 0xffff);
            long end = subHeaders[i].glyphOffset + (subHeaders[i].idRangeOffset & 0xffff) + (subHeaders[i].entryCount & 0xffff) * 2;
            if (offset < firstOffset) firstOffset = offset;
            if (end > lastOffset) lastOffset = end;
        }

        // One int per two bytes between the lowest start and the highest end, so every subheader
        // indexes the same array.
        glyphIndexArray = new int[(int) ((lastOffset - firstOffset) / 2)];
        reader.getStream().seek(firstOffset, 0);
        for (long i = 0; i < glyphIndexArray.length; i++) {
            glyphIndexArray[(int) i] = reader.readUInt32();
        }

        super.read(reader);
    }

    @Override
    public int getGlyphIndex(char ch) {
        // For platform 3, encoding 4, the char goes through toBytes and may come back as one byte;
        // every other subtable always gets two bytes.
        byte[] code = BitConverter.getBytesInt16((short) ch);
        if (!isNotWinUnicode()) {
            code = toBytes(ch);
        }

        byte char1 = code[0];
        byte char2 = char1;
        int index = 0;
        // A one-byte code always uses subheader 0 with that byte. Otherwise the key for the first
        // byte picks the subheader, so key 16 gives index 2, and index 0 means the first byte is
        // itself the code.
        if (code.length > 1) {
            index = subHeaderKeys[char1 & 0xff] / 8;
            char2 = index == 0 ? char1 : code[1];
        }

        // The copy keeps the stored subheader unchanged by the lookup.
        SubHeader subHeader = subHeaders[index].copy();
        if ((subHeader.firstCode & 0xffff) <= (char2 & 0xff) && (char2 & 0xff) < (subHeader.firstCode & 0xffff) + (subHeader.entryCount & 0xffff)) {
            // Position is the subheader's range start in the array plus char2's distance from
            // firstCode: glyphOffset + idRangeOffset 110, firstOffset 100, firstCode 0x40 and
            // char2 0x42 give 5 + 2 = 7.
            int gid = glyphIndexArray[(int) (((subHeader.glyphOffset + (subHeader.idRangeOffset & 0xffff) - firstOffset) / 2) + ((char2 & 0xff) - (subHeader.firstCode & 0xffff)))] & 0xffff;
            // Zero stays zero as the missing glyph; any other id is shifted by idDelta and wrapped
            // mod 65536.
            if (gid != 0) {
                gid = (gid + subHeader.idDelta) % 65536;
            }
            return gid;
        }

        return 0;
    }

    @Override
    public GlyphMap buildCharMap(HorizontalMetricsTable metrics) {
        GlyphMap charMap = new GlyphMap(((CmapTable) getTable()).hasSymbolSubtable());

        // A char never exceeds 0xFFFF, so the loop condition alone would let c wrap back to 0; the
        // break at 0xFFFF ends the loop after the last code.
        for (char c = 0; c <= 0xffff; c++) {
            int gid = getGlyphIndex(c);
            // Only chars with a nonzero glyph index enter the map, each with the advance width and
            // left side bearing taken from metrics for that glyph.
            if (gid > 0) {
                HorizontalMetric metric = metrics.getMetric(gid).copy();
                CharGlyph charGlyph = new CharGlyph(c, gid, metric.advanceWidth & 0xffff, metric.leftSideBearing);
                charMap.putGlyph(charGlyph);
                if (charGlyph.getGlyphIndex() == 0) charMap.setFallback(charGlyph);
            }
            if (c >= 0xffff) break;
        }

        return charMap;
    }

    /**
     * One subheader: second bytes from firstCode to firstCode + entryCount - 1 are mapped, idDelta
     * is added to found ids, and glyphOffset is the stream position that idRangeOffset counts
     * from.
     */
    private static class SubHeader extends ArrayEnumeratorBase {
        public int firstCode;
        public int entryCount;
        public short idDelta;
        public int idRangeOffset;
        public long glyphOffset;

        public void copyTo(SubHeader copy) {
            copy.firstCode = firstCode;
            copy.entryCount = entryCount;
            copy.idDelta = idDelta;
            copy.idRangeOffset = idRangeOffset;
            copy.glyphOffset = glyphOffset;
        }

        public SubHeader copy() {
            SubHeader dst = new SubHeader();
            copyTo(dst);
            return dst;
        }

        @Override
        public Object clone() {
            return copy();
        }

        /**
         * Field-by-field comparison, which equals uses once other is known to be a non-null
         * SubHeader.
         */
        private boolean sameAs(SubHeader other) {
            return other.firstCode == firstCode &&
                other.entryCount == entryCount &&
                other.idDelta == idDelta &&
                other.idRangeOffset == idRangeOffset &&
                other.glyphOffset == glyphOffset;
        }

        @Override
        public boolean equals(Object other) {
            if (ObjectHelper.referenceEquals(null, other)) {
                return false;
            } else {
                if (ObjectHelper.referenceEquals(this, other)) {
                    return true;
                } else {
                    if (!(other instanceof SubHeader)) {
                        return false;
                    } else {
                        return sameAs((SubHeader) other);
                    }
                }
            }
        }

        public SubHeader() {
        }

        @Override
        public Object Clone() {
            return copy();
        }
    }

    static {
        // Registers SubHeader with TypeHelper, along with a factory that returns a new, empty
        // SubHeader.
        TypeHelper.register(SubHeader.class, new ElementFactory() {
            @Override
            public Object newObject() {
                return create();
            }

            public SubHeader create() {
                return new SubHeader();
            }
        });
    }
}
