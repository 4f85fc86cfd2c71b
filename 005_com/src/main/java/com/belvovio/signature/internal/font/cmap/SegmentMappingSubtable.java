/*
 * Maps characters through segments held in four parallel arrays of end codes, start codes, deltas
 * and range offsets, plus a trailing glyph id array. readTable fills these arrays, writeTable
 * writes them back in the same order, and initialize builds them instead from a sorted map of
 * characters to glyphs. charToGlyph scans the segments in order and either adds the segment delta
 * to the code or reads the glyph array. mapCharacters walks every code of every segment and adds
 * an entry for each, including those mapped to glyph 0.
 */
package com.belvovio.signature.internal.font.cmap;

import com.belvovio.signature.internal.core.base.platform.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.core.base.platform.ex.InvalidOperationException;
import com.belvovio.signature.internal.font.CharRange;
import com.belvovio.signature.internal.font.CmapTable;
import com.belvovio.signature.internal.font.FontDescriptor;
import com.belvovio.signature.internal.font.GlyphMap;
import com.belvovio.signature.internal.font.TableWritable;
import com.belvovio.signature.internal.font.TextInput;
import com.belvovio.signature.internal.core.base.platform.impl.interop.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryReader;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryWriter;
import com.belvovio.signature.internal.c.a.s.i.common.SortedIntMap;
import com.belvovio.signature.internal.core.base.platform.ms.System.MathUtils;

public class SegmentMappingSubtable extends CmapSubtable {

    public SegmentMappingSubtable(int platformId, int encodingId, TableWritable font) {
        super(platformId, encodingId, font);
    }

    public final int getSegCount() {
        return segCount;
    }

    public final int[] getEndCodes() {
        return endCodes;
    }

    public final int[] getStartCodes() {
        return startCodes;
    }

    @Override
    public void readTable(BinaryReader reader) {
        // The length covers 16 fixed bytes and 8 bytes per segment; what remains is the glyph id
        // array, e.g. length 56 with 4 segments leaves (56 - 48) / 2 = 4 ids.
        int length = reader.readUInt16();
        language = reader.readUInt16() & 0xFFFF;
        // The stored value is twice the segment count, so it is halved.
        this.segCount = ((reader.readUInt16() & 0xFFFF) / 2) & 0xFFFF;
        searchRange = reader.readUInt16() & 0xFFFF;
        entrySelector = reader.readUInt16() & 0xFFFF;
        rangeShift = reader.readUInt16() & 0xFFFF;
        endCodes = new int[this.getSegCount()];

        for (int i = 0; i < endCodes.length; i++) {
            endCodes[i] = reader.readUInt16() & 0xFFFF;
        }

        // Skips the reserved word that sits between the end codes and the start codes.
        reader.readUInt16();
        startCodes = new int[this.getSegCount()];
        idDeltas = new int[this.getSegCount()];
        idRangeOffsets = new int[this.getSegCount()];

        for (int i = 0; i < startCodes.length; i++) {
            startCodes[i] = reader.readUInt16() & 0xFFFF;
        }

        for (int i = 0; i < idDeltas.length; i++) {
            // Deltas are kept unsigned; adding one and wrapping at 65536 acts as a signed delta,
            // e.g. 65533 + 0x41 wraps to 62.
            idDeltas[i] = reader.readUInt16() & 0xFFFF;
        }

        for (int i = 0; i < idRangeOffsets.length; i++) {
            idRangeOffsets[i] = reader.readUInt16() & 0xFFFF;
        }

        int glyphIdCount = ((length & 0xFFFF) - ((8 * this.getSegCount()) + 16)) / 2;
        glyphIdArray = new int[glyphIdCount];

        for (int j = 0; j < glyphIdCount; j++) {
            glyphIdArray[j] = reader.readUInt16() & 0xFFFF;
        }

        super.readTable(reader);
    }

    @Override
    public GlyphMap mapCharacters(TextInput input) {
        GlyphMap map = new GlyphMap(((CmapTable) (this.getFont())).hasSymbolSubtable());

        for (int i = 0; i < this.getSegCount(); i++) {
            for (int j = startCodes[i]; j <= endCodes[i]; j++) {
                int glyph = 0;
                // Code 0xFFFF is never looked up and always gets glyph 0.
                if (j < 65535) {
                    glyph = this.charToGlyph((char) j);
                }
                FontDescriptor descriptor = input.getDescriptor(glyph).copy();
                CharRange range = new CharRange((char) j, glyph, descriptor.offset & 0xFFFF,
                        descriptor.length);
                map.addGlyph(range);


                if (range.getStart() == 0) {
                    map.setDefaultGlyph(range);
                }
            }
        }

        return map;
    }

    @Override
    public void writeTable(BinaryWriter writer) {
        writer.writeInt16(4);
        // The length is derived from the current array sizes, matching the formula readTable uses.
        writer.writeInt16(16 + (8 * this.getSegCount()) + (2 * this.glyphIdArray.length));
        writer.writeInt16(language);
        writer.writeInt16(2 * this.getSegCount());
        writer.writeInt16(searchRange);
        writer.writeInt16(entrySelector);
        writer.writeInt16(rangeShift);
        writeArray(this.endCodes, writer);
        // The reserved word between end codes and start codes.
        writer.writeInt16(0);
        writeArray(this.startCodes, writer);
        writeArray(this.idDeltas, writer);
        writeArray(this.idRangeOffsets, writer);
        writeArray(this.glyphIdArray, writer);
    }

    private static void writeArray(int[] values, BinaryWriter writer) {
        for (int value : values) {
            writer.writeInt16(value);
        }
    }

    @Override
    public int charToGlyph(char character) {
        // Linear scan; the early return below assumes segments are sorted by ascending end code.
        for (int i = 0; i < segCount; ++i) {
            if ((character <= this.endCodes[i]) && (this.startCodes[i] <= character)) {
                if (this.idRangeOffsets[i] > 0) {
                    // idRangeOffset counts bytes from the segment's own idRangeOffsets entry, so
                    // halving it and subtracting the entries left to the array end gives an index,
                    // e.g. 4 segments, i 1, offset 8, code start+2: 4 + 2 - 3 = 3.
                    int index = idRangeOffsets[i] / 2 + (character - this.startCodes[i]) - (segCount - i);
                    // An index beyond the glyph array is not returned; the scan moves on to the
                    // next segment.
                    if (index < this.glyphIdArray.length) {
                        return this.glyphIdArray[index] == 0 ? 0 : (this.glyphIdArray[index] + this.idDeltas[i]) % 65536;
                    }
                } else {
                    return (this.idDeltas[i] + character) % 65536;
                }
            } else if (character <= this.endCodes[i]) {
                return 0;
            }
        }

        return 0;
    }

    /**
     * Builds one segment per map entry, each covering a single code, with idRangeOffsets left at
     * zero and an empty glyph array so that charToGlyph always uses the delta path.
     */
    public final void initialize(SortedIntMap dictionary) {
        int last = dictionary.size() - 1;
        // The map must be sorted with 0xFFFF as its last key, mapped to glyph 0.
        if (dictionary.getKeyAt(last) != 0xFFFF) {
            throw new InvalidOperationException("Last character is supposed to be the 0xffff (the missing character).");
        }

        if (TypeHelper.convertTo(dictionary.getValueAt(last), int.class).intValue() != 0) {
            throw new InvalidOperationException("Glyph index for the missing character is expected to be zero.");
        }

        this.segCount = (dictionary.size()) & 0xFFFF;
        // searchRange becomes twice the largest power of two not above the segment count, e.g. 5
        // segments: floor(log2 5) = 2, so 2 << 2 = 8; entrySelector is then log2(8 / 2) = 2 and
        // rangeShift 10 - 8 = 2.
        this.searchRange = 2 << (TypeHelper.truncateToBits(MathUtils.floor(MathUtils.log((double) this.segCount) / MathUtils.log(2.0)), 14));
        this.entrySelector = TypeHelper.truncateToBits(MathUtils.log(this.searchRange / 2.0) / MathUtils.log(2.0), 14);
        this.rangeShift = 2 * this.segCount - this.searchRange;

        this.endCodes = new int[this.segCount];
        this.startCodes = new int[this.segCount];
        this.idDeltas = new int[this.segCount];
        this.idRangeOffsets = new int[this.segCount];
        this.glyphIdArray = new int[0];

        for (int i = 0; i < dictionary.size(); i++) {
            int key = dictionary.getKeyAt(i);
            int glyphIndex = TypeHelper.convertTo(dictionary.getValueAt(i), int.class).intValue();
            this.endCodes[i] = key;
            this.startCodes[i] = key;
            // The delta is stored as a plain difference, e.g. code 0x41 with glyph 36 gives -29,
            // and charToGlyph returns (-29 + 65) % 65536 = 36.
            this.idDeltas[i] = glyphIndex - key;
        }
    }

    private int segCount;
    private int[] endCodes;
    private int[] startCodes;
    private int[] idDeltas;
    private int[] idRangeOffsets;
    private int language;

    /**
     * These three search fields are set by readTable or initialize and written back unchanged by
     * writeTable.
     */
    public int searchRange;
    public int entrySelector;
    public int rangeShift;

    private int[] glyphIdArray;
    private OrderedDictionary<Integer, Integer> glyphIndexMap = new OrderedDictionary<>();

}
