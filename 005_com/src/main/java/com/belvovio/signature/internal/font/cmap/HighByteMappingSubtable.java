/*
 * Maps character codes through a high-byte table of 256 keys, a set of sub-headers and a shared
 * glyph id array. readTable reads these structures and keeps stream positions so that each
 * sub-header's idRangeOffset can later be turned into an index into the glyph array. charToGlyph
 * splits a character into bytes, picks a sub-header from the first byte's key, checks the byte
 * against that sub-header's range and applies its delta. mapCharacters calls charToGlyph for every
 * 16-bit code and collects the non-zero results.
 */
package com.belvovio.signature.internal.font.cmap;

import com.belvovio.signature.internal.core.base.platform.collections.Generic.Dictionary;
import com.belvovio.signature.internal.font.CharRange;
import com.belvovio.signature.internal.font.CmapTable;
import com.belvovio.signature.internal.font.FontDescriptor;
import com.belvovio.signature.internal.font.GlyphMap;
import com.belvovio.signature.internal.font.TableWritable;
import com.belvovio.signature.internal.font.TextInput;
import com.belvovio.signature.internal.core.base.platform.impl.interop.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.base.platform.impl.interop.ElementFactory;
import com.belvovio.signature.internal.core.base.platform.impl.interop.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryReader;
import com.belvovio.signature.internal.core.base.platform.ms.System.BitConverter;
import com.belvovio.signature.internal.core.base.platform.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.base.platform.ms.System.SystemArray;

public class HighByteMappingSubtable extends CmapSubtable {

    public HighByteMappingSubtable(int platformId, int encodingId, TableWritable font) {
        super(platformId, encodingId, font);
    }

    static {
        // Registers a creator for SubHeader elements with TypeHelper once, when the class is
        // loaded.
        TypeHelper.registerFactory(SubHeader.class, new ElementFactory() {
            public SubHeader createSubHeader() {
                return new SubHeader();
            }

            @Override
            public Object create() {
                return createSubHeader();
            }
        });
    }

    @Override
    public void readTable(BinaryReader reader) {
        // Two 16-bit header fields are read only to advance the stream; their values are not used.
        reader.readUInt16();
        reader.readUInt16();

        // The dictionary serves only to count distinct key values; its entries all hold null.
        Dictionary<Integer, SubHeader> unique = new Dictionary<>();

        for (int i = 0; i < 256; i++) {
            // One key per possible first byte, 0 to 255, each stored as an unsigned 16-bit value.
            this.subHeaderKeys[i] = reader.readUInt16() & 0xFFFF;
            unique.set_Item(this.subHeaderKeys[i], null);
        }

        // The number of sub-headers is taken to be the number of distinct key values.
        subHeaders = (SubHeader[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.getType(SubHeader.class), unique.size()));
        // Starting at the last stream position means any real glyph run start is lower, so the
        // loop below finds the minimum.
        glyphArrayStart = reader.getStream().getLength() - 1;

        long maxOffset = 0;

        for (int i = 0; i < subHeaders.length; i++) {
            subHeaders[i] = new SubHeader();
            subHeaders[i].firstCode = reader.readUInt16();
            subHeaders[i].entryCount = reader.readUInt16();
            subHeaders[i].idDelta = reader.readInt16();
            subHeaders[i].idRangeOffset = reader.readUInt16();
            // idRangeOffset counts from its own field, two bytes before the current position.
            subHeaders[i].glyphArrayOffset = reader.getStream().getPosition() - 2;

            // A sub-header's glyph run spans entryCount 16-bit words from its idRangeOffset field
            // plus the offset, e.g. field at 520, offset 10, count 4 gives bytes 530 to 538.
            long glyphStart = subHeaders[i].glyphArrayOffset + (subHeaders[i].idRangeOffset & 0xFFFF);
            long glyphEnd = subHeaders[i].glyphArrayOffset + (subHeaders[i].idRangeOffset & 0xFFFF)
                    + ((subHeaders[i].entryCount & 0xFFFF) * 2);

            if (glyphStart < glyphArrayStart) {
                glyphArrayStart = glyphStart;
            }

            if (glyphEnd > maxOffset) {
                maxOffset = glyphEnd;
            }
        }

        // The shared array covers every word from the lowest run start to the highest run end,
        // e.g. 530 to 538 gives 4 entries.
        glyphIdArray = new int[(int) ((maxOffset - glyphArrayStart) / 2)];
        reader.getStream().seek(this.glyphArrayStart, 0);

        for (long index = 0; index < glyphIdArray.length; index++) {
            glyphIdArray[(int) index] = reader.readUInt16();
        }

        // Calls the base version, which does nothing.
        super.readTable(reader);
    }

    @Override
    public int charToGlyph(char character) {
        int subHeaderIndex;
        int k;
        byte[] bytes = BitConverter.getBytesInt16((short) character);
        if (!isNotBig5()) {
            bytes = encodeChar(character);
        }

        byte firstByte = bytes[0];

        // Two-byte codes pick their sub-header through the key of the first byte
        if (bytes.length > 1) {
            // Keys store a sub-header index times 8, e.g. key 16 selects sub-header 2; sub-header
            // 0 means the first byte is a one-byte code, otherwise the second byte is the code
            // within the sub-header.
            subHeaderIndex = this.subHeaderKeys[firstByte & 0xFF] / 8;
            if (subHeaderIndex == 0) {
                k = firstByte;
            } else {
                k = bytes[1];
            }
        } else {
            // A one-byte Big5 result always uses sub-header 0.
            k = firstByte;
            subHeaderIndex = 0;
        }

        // A copy is used, so the lookup never changes the stored sub-header.
        SubHeader sub = subHeaders[subHeaderIndex].duplicate();
        // k is masked to 0..255 and must fall in the half-open range starting at firstCode and
        // covering entryCount codes; anything else maps to glyph 0.
        if ((sub.firstCode & 0xFFFF) > (k & 0xFF) || (k & 0xFF) >= (sub.firstCode & 0xFFFF) + (sub.entryCount & 0xFFFF)) {
            return 0;
        }

        // Index is the run start relative to glyphArrayStart in words plus the code's offset in
        // the run, e.g. field 520, offset 10, start 530, firstCode 0x40, k 0x42 gives 0 + 2 = 2.
        int glyph = this.glyphIdArray[(int) (((sub.glyphArrayOffset + (sub.idRangeOffset & 0xFFFF)
                - this.glyphArrayStart) / 2) + ((k & 0xFF) - (sub.firstCode & 0xFFFF)))] & 0xFFFF;
        // A zero entry stays 0 (no glyph); otherwise the signed idDelta is added and the sum wraps
        // at 65536.
        if (glyph != 0) {
            glyph = (glyph + sub.idDelta) % 65536;
        }

        return glyph;
    }

    @Override
    public GlyphMap mapCharacters(TextInput input) {
        // The map is flagged by whether the owning cmap table has a symbol subtable, so getFont
        // must return a CmapTable.
        GlyphMap map = new GlyphMap(((CmapTable) (this.getFont())).hasSymbolSubtable());
        char c = 0;
        // Every code from 0 to 0xFFFF is tried; the break comes before the increment because a
        // char at 0xFFFF would wrap to 0 and loop forever.
        while (true) {
            int glyph = charToGlyph(c);
            if (glyph > 0) {
                // The descriptor is copied before its offset and length are read into the range.
                FontDescriptor descriptor = input.getDescriptor(glyph).copy();
                CharRange range = new CharRange(c, glyph, descriptor.offset & 0xFFFF, descriptor.length);
                map.addGlyph(range);

                // A range that starts at code 0 also becomes the map's default glyph.
                if (range.getStart() == 0) {
                    map.setDefaultGlyph(range);
                }
            }

            if (c >= 0xFFFF) {
                break;
            }
            c++;
        }
        return map;
    }

    private SubHeader[] subHeaders;
    private int[] subHeaderKeys = new int[256];
    private int[] glyphIdArray;
    /**
     * Stream position of the lowest glyph run start; all indexes into glyphIdArray are measured
     * from it in 16-bit words.
     */
    private long glyphArrayStart;

    /**
     * One sub-header record as read from the stream, plus the position it was read from.
     */
    private static class SubHeader extends ArrayEnumeratorBase {
        public int firstCode;
        public int entryCount;
        public short idDelta;
        public int idRangeOffset;
        /**
         * Stream position of the sub-header's own idRangeOffset field, which that offset counts
         * from.
         */
        public long glyphArrayOffset;

        public SubHeader() {
        }

        public void copyTo(SubHeader item) {
            item.firstCode = firstCode;
            item.entryCount = entryCount;
            item.idDelta = idDelta;
            item.idRangeOffset = idRangeOffset;
            item.glyphArrayOffset = glyphArrayOffset;
        }

        public SubHeader duplicate() {
            SubHeader item = new SubHeader();
            this.copyTo(item);

            return item;
        }

        @Override
        public Object clone() {
            return this.duplicate();
        }

        /**
         * Two sub-headers match only when all five fields, including the stream position, are
         * equal.
         */
        private boolean matches(SubHeader other) {
            return other.firstCode == firstCode && other.entryCount == entryCount && other.idDelta == idDelta && other.idRangeOffset == idRangeOffset && other.glyphArrayOffset == glyphArrayOffset;
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof SubHeader)) {
                return false;
            }

            return this.matches((SubHeader) obj);
        }

        @Override
        public Object Clone() {
            return this.duplicate();
        }
    }
}
