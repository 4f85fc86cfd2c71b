/*
 * Rebuilds the glyf, loca and hmtx data of a TrueType font so it holds only the glyphs named in a
 * glyph index map, or reads those glyphs as outlines. Both entry points first load the original
 * loca offsets. subset then copies each kept glyph into a new glyf stream, renumbers composite
 * components, appends newly reached components to the map, writes one hmtx record per glyph, and
 * encodes the new offsets as loca. readGlyphs instead walks each glyph, recursing through
 * components into a GlyphPathBuilder. The reader's stream position is shared state that every step
 * sets explicitly.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.core.base.lib.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryReader;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryWriter;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.i.common.IntList;
import com.belvovio.signature.internal.c.a.s.i.common.SortedIntMap;
import com.belvovio.signature.internal.core.base.lib.impl.conversion.TypeHelper;
import com.belvovio.signature.internal.io.file.MemoryStream;

import java.util.HashSet;
import java.util.Set;

/**
 * Trim TTF file to hold only subset of glyphs.
 */
public class TrueTypeSubsetWriter {
    private BinaryReader reader;
    private boolean shortLoca;
    /**
     * Original loca offsets in bytes from the glyf table start; entry i+1 minus entry i is the
     * length of glyph i.
     */
    private int[] glyphOffsets;
    /**
     * Start offset of each written glyph in glyfBytes plus one final end offset; filled by
     * writeGlyphs and encoded by buildLocaTable.
     */
    private IntList newLocaOffsets;
    /**
     * Indexes on the current readGlyph recursion path. They are removed in a finally block, so the
     * same glyph can still be read again later as a separate component.
     */
    private final Set<Integer> glyphsInProgress = new HashSet<Integer>();

    /**
     * This and the other output streams stay null until subset has run.
     */
    private MemoryStream locaBytes;

    public final MemoryStream getLocaBytes() {
        return locaBytes;
    }

    private MemoryStream glyfBytes;

    public final MemoryStream getGlyfBytes() {
        return glyfBytes;
    }

    private MemoryStream hmtxBytes;

    public final MemoryStream getHmtxBytes() {
        return hmtxBytes;
    }

    /**
     * Creates {@link TrueTypeSubsetWriter} instance
     *
     * @param reader   Input {@link BinaryReader}.
     * @param shortLoca Specifies whether loca offsets are stored as 16-bit words.
     */
    public TrueTypeSubsetWriter(BinaryReader reader, boolean shortLoca) {
        // loca and glyf offsets are later used as absolute positions in this reader's stream.
        this.reader = reader;
        this.shortLoca = shortLoca;
    }

    /**
     * Filter the font program to hold only required glyphs.
     *
     * @param loca      Parsed 'loca' table record.
     * @param glyf      Parsed 'glyf' table record.
     * @param textInput Input text and glyphs.
     * @param glyphMap  Glyph map to update.
     * @return Max glyph index.
     */
    public final int subset(TableRecord loca, TableRecord glyf, TextInput textInput, SortedIntMap glyphMap) {
        // The order is required: writeGlyphs needs the glyphOffsets loaded here, and
        // buildLocaTable encodes the newLocaOffsets that writeGlyphs fills.
        readLocaOffsets(loca);
        writeGlyphs(glyf, textInput, glyphMap);
        buildLocaTable();
        // There is one offset per written glyph plus the end offset, so three written glyphs give
        // four offsets and a result of 3.
        return newLocaOffsets.getCount() - 1;
    }

    /**
     * Read glyphs.
     *
     * @param loca        Parsed 'loca' table record.
     * @param glyf        Parsed 'glyf' table record.
     * @param glyphMap    Glyph map to update.
     * @param cellDivider Cell divider.
     * @return Extracted glyph outlines.
     */
    public final Dictionary2<Integer, GlyphPathBuilder> readGlyphs(TableRecord loca, TableRecord glyf, SortedIntMap glyphMap, int cellDivider) {
        readLocaOffsets(loca);

        Dictionary2<Integer, GlyphPathBuilder> glyphs = new Dictionary2<Integer, GlyphPathBuilder>();
        // Inverted copy whose keys are the new indexes, in order, and whose values are the
        // original glyph indexes.
        SortedIntMap indexMap = copyGlyphIndexMap(glyphMap);
        for (int i = 0; i < indexMap.size(); i++) {
            GlyphPathBuilder builder = new GlyphPathBuilder(cellDivider);
            readGlyph(TypeHelper.cast(indexMap.getValueAt(i), int.class), glyf, builder);
            // Results are keyed by position i in the inverted map, not by the original glyph
            // index.
            glyphs.set_Item(i, builder);
        }

        return glyphs;
    }

    private void readGlyph(int glyphIndex, TableRecord glyf, GlyphPathBuilder builder) {
        // Indexes outside the loca array, and empty glyphs whose consecutive offsets are equal,
        // add nothing.
        if (glyphIndex < 0 || glyphIndex + 1 >= glyphOffsets.length
                || glyphOffsets[glyphIndex + 1] <= glyphOffsets[glyphIndex]) {
            return;
        }

        // A glyph that is already being expanded is not expanded again.
        if (!glyphsInProgress.add(Integer.valueOf(glyphIndex))) {
            return;
        }

        try {
            // The contour count is peeked and the position rewound two bytes, because both readers
            // below consume it themselves.
            reader.getStream().setPosition(glyf.offset + glyphOffsets[glyphIndex]);
            short numberOfContours = reader.readInt16();
            reader.getStream().setPosition(reader.getStream().getPosition() - 2);

            // A negative contour count selects the composite reader.
            if (numberOfContours < 0) {
                readCompositeGlyph(builder, glyf);
            }
            else {
                readSimpleGlyph(builder);
            }
        }
        finally {
            glyphsInProgress.remove(Integer.valueOf(glyphIndex));
        }
    }

    private void readCompositeGlyph(GlyphPathBuilder builder, TableRecord glyf) {
        // Skips the contour count, then passes the four 16-bit header values to the builder.
        reader.readInt16();

        builder.setPixelX(reader.readInt16());
        builder.setPixelY(reader.readInt16());
        builder.setCellX(reader.readInt16());
        builder.setCellY(reader.readInt16());

        int flags;
        do {
            // Each component record holds flags, a glyph index, and two arguments of 16 bits when
            // flag 1 is set or single bytes otherwise. Then come one, two or four 2.14 values,
            // chosen by flags 8, 64 and 128.
            flags = ((int) reader.readUInt16()) & 65535;
            int glyphIndex = ((int) reader.readUInt16()) & 65535;

            int arg1;
            int arg2;
            if ((flags & 1) != 0) {
                arg1 = ((int) reader.readUInt16()) & 65535;
                arg2 = ((int) reader.readUInt16()) & 65535;
            }
            else {
                arg1 = ((int) reader.readByte()) & 65535;
                arg2 = ((int) reader.readByte()) & 65535;
            }

            if ((flags & 8) != 0) {
                // The transform values only advance the stream; their results are discarded.
                readF2Dot14();
            }
            else if ((flags & 64) != 0) {
                readF2Dot14();
                readF2Dot14();
            }
            else if ((flags & 128) != 0) {
                readF2Dot14();
                readF2Dot14();
                readF2Dot14();
                readF2Dot14();
            }

            // Saved because the recursive readGlyph below moves the stream to another glyph.
            long position = reader.getStream().getPosition();

            if ((flags & 2) != 0 && (flags & 4) != 0) {
                // Manual 16-bit sign extension: 65526 becomes -((65526 ^ 65535) + 1) = -(9 + 1) =
                // -10.
                if ((arg2 & 32768) != 0) {
                    arg2 = -((arg2 ^ 65535) + 1);
                }

                // The offset is recorded only when flags 2 and 4 are both set. Both arguments are
                // scaled by 10, and arg1 takes its sign from the short cast.
                builder.getCellCache().addCellOffset((short) arg1 * 10, arg2 * 10);
            }

            // Components are expanded into the same builder, so their points accumulate with the
            // parent's.
            readGlyph(glyphIndex, glyf, builder);
            reader.getStream().setPosition(position);
        } while ((flags & 32) != 0);

        // While flag 32 was set, another record followed. Trailing instructions, present when flag
        // 256 is set, are skipped.
        if ((flags & 256) != 0) {
            int instructionLength = ((int) reader.readUInt16()) & 65535;
            reader.readBytes(instructionLength);
        }
    }

    private void readSimpleGlyph(GlyphPathBuilder builder) {
        short numberOfContours = reader.readInt16();
        builder.setPixelX(reader.readInt16());
        builder.setPixelY(reader.readInt16());
        builder.setCellX(reader.readInt16());
        builder.setCellY(reader.readInt16());

        // Each entry is the index of a contour's last point.
        int[] endPts = new int[numberOfContours];
        for (int i = 0; i < numberOfContours; i++) {
            endPts[i] = ((int) reader.readUInt16()) & 65535;
        }

        int pointCount = 0;
        for (int i = 0; i < endPts.length; i++) {
            // For ascending end indexes this gives one more than the last; endPts {3, 7} yield 4,
            // then 8 points.
            pointCount = 1 + (pointCount < endPts[i] ? endPts[i] : pointCount);
        }

        int instructionLength = ((int) reader.readUInt16()) & 65535;
        // Hinting instructions are read and discarded.
        reader.readBytes(instructionLength);

        byte[] flagBytes = new byte[pointCount];
        for (int i = 0; i < pointCount; i++) {
            byte flag = reader.readByte();
            flagBytes[i] = flag;

            // When index 3 of the flag's bit array is set, a repeat-count byte follows and the
            // flag is copied that many times, clipped so it never runs past pointCount.
            if (CodecUtils.toBitArray(flagBytes[i])[3]) {
                int repeat = ((int) reader.readByte()) & 255;

                for (int j = 0; j < repeat && i + 1 < pointCount; j++) {
                    i++;
                    flagBytes[i] = flag;
                }
            }
        }

        // If index 1 is set, a one-byte magnitude is read, signed by index 4. Otherwise a set
        // index 4 keeps the array's zero and a clear one reads 16 bits. Values are kept per point
        // as read.
        int[] xs = new int[pointCount];
        for (int i = 0; i < pointCount; i++) {
            boolean[] bits = CodecUtils.toBitArray(flagBytes[i]);

            if (bits[1]) {
                xs[i] = ((int) reader.readByte()) & 255;
                xs[i] *= bits[4] ? 1 : -1;
            }
            else {
                xs[i] = bits[4] ? xs[i] : (int) reader.readInt16();
            }
        }

        // Y values use indexes 2 and 5 in the same way.
        int[] ys = new int[pointCount];
        for (int i = 0; i < pointCount; i++) {
            boolean[] bits = CodecUtils.toBitArray(flagBytes[i]);

            if (bits[2]) {
                ys[i] = ((int) reader.readByte()) & 255;
                ys[i] *= bits[5] ? 1 : -1;
            }
            else {
                ys[i] = bits[5] ? ys[i] : (int) reader.readInt16();
            }
        }

        int pt = 0;
        for (int i = 0; i < pointCount; i++) {
            boolean[] bits = CodecUtils.toBitArray(flagBytes[i]);
            // A point ends a contour when its index equals the next pending end index, and pt then
            // moves to the following one.
            boolean endOfContour = pt < endPts.length && endPts[pt] == i;
            if (endOfContour) {
                pt++;
            }

            // Each point is passed with index 0 of its flag bits and the contour-end marker.
            builder.getCellCache().addPoint(xs[i], ys[i], bits[0], endOfContour);
        }
    }

    private float readF2Dot14() {
        short raw = reader.readInt16();
        return (float) (raw >> 14) + (raw & 16383) / 16383;
    }

    private void readLocaOffsets(TableRecord loca) {
        reader.getStream().setPosition(loca.offset);

        if (shortLoca) {
            // Short entries are stored halved and doubled back to bytes, so stored 120 means
            // offset 240. The entry count is the table length divided by the entry size.
            int count = loca.length / 2;
            glyphOffsets = new int[count];
            for (int i = 0; i < count; i++) {
                glyphOffsets[i] = (((int) reader.readUInt16()) & 65535) * 2;
            }
        }
        else {
            int count = loca.length / 4;
            glyphOffsets = new int[count];
            for (int i = 0; i < count; i++) {
                // Long entries are used exactly as stored.
                glyphOffsets[i] = reader.readInt32();
            }
        }
    }

    private void buildLocaTable() {
        locaBytes = new MemoryStream();
        BinaryWriter writer = new BinaryWriter(locaBytes);

        if (shortLoca) {
            for (int i = 0; i < newLocaOffsets.getCount(); i++) {
                // Halved for the short form. writeGlyphs pads every glyph to an even length, so
                // every offset is even and the division loses nothing.
                writer.writeInt16(newLocaOffsets.getItem(i) / 2);
            }
        }
        else {
            for (int i = 0; i < newLocaOffsets.getCount(); i++) {
                writer.writeInt32(newLocaOffsets.getItem(i));
            }
        }
    }

    private void writeGlyphs(TableRecord glyf, TextInput textInput, SortedIntMap glyphMap) {
        // Iterated in new-index order. size() is re-read on every pass, so components appended
        // below are written in later passes of this same loop.
        SortedIntMap indexMap = copyGlyphIndexMap(glyphMap);

        newLocaOffsets = new IntList();
        glyfBytes = new MemoryStream();
        BinaryWriter glyfWriter = new BinaryWriter(glyfBytes);

        hmtxBytes = new MemoryStream();
        BinaryWriter hmtxWriter = new BinaryWriter(hmtxBytes);

        for (int i = 0; i < indexMap.size(); i++) {
            // A glyph's offset is the stream position before it is written, so an empty glyph
            // repeats the next glyph's offset.
            newLocaOffsets.add((int) glyfWriter.getStream().getPosition());

            int glyphIndex = TypeHelper.cast(indexMap.getValueAt(i), int.class);

            int length = 0;
            // Out-of-range indexes leave length at 0, giving an empty glyph that still gets an
            // hmtx record.
            if (glyphIndex >= 0 && glyphIndex + 1 < glyphOffsets.length) {
                reader.getStream().setPosition(glyf.offset + glyphOffsets[glyphIndex]);

                length = glyphOffsets[glyphIndex + 1] - glyphOffsets[glyphIndex];
            }
            if (length > 0) {
                short numberOfContours = reader.readInt16();
                if (numberOfContours < 0) {
                    //Composite glyph. Reuse bytes, but map glyph index.
                    glyfWriter.writeInt16(numberOfContours);
                    // The remaining four 16-bit header values are copied unchanged.
                    byte[] header = reader.readBytes(8);
                    glyfWriter.writeBytes(header, 0, header.length);

                    int flags;
                    do {
                        int mappedIndex;

                        flags = ((int) reader.readUInt16()) & 65535;
                        glyfWriter.writeInt16(flags);

                        int componentIndex = ((int) reader.readUInt16()) & 65535;

                        // Components are renumbered. A known component uses its new index; an
                        // unseen one gets one past the largest new index and is added to both
                        // maps, so with new indexes 0 to 4 it becomes 5.
                        Object mapped = glyphMap.get(componentIndex);
                        if (mapped != null) {
                            mappedIndex = TypeHelper.cast(mapped, int.class);
                        }
                        else {
                            mappedIndex = indexMap.getKeyAt(indexMap.size() - 1) + 1;
                            glyphMap.add(componentIndex, mappedIndex);
                            indexMap.add(mappedIndex, componentIndex);
                        }

                        // Arguments and transform are copied as opaque bytes of the length
                        // getCompositeSize gives.
                        byte[] arguments = reader.readBytes(getCompositeSize(flags));

                        glyfWriter.writeInt16(mappedIndex);
                        glyfWriter.writeBytes(arguments, 0, arguments.length);
                    } while ((flags & 32) != 0);

                    if ((flags & 256) != 0) {
                        int instructionLength = ((int) reader.readUInt16()) & 65535;
                        byte[] instructions = reader.readBytes(instructionLength);

                        glyfWriter.writeInt16(instructionLength);
                        glyfWriter.writeBytes(instructions, 0, instructions.length);
                    }
                }
                else {
                    // Simple glyphs are copied whole after rewinding over the contour count.
                    reader.getStream().setPosition(reader.getStream().getPosition() - 2);

                    byte[] data = reader.readBytes(length);
                    glyfWriter.writeBytes(data, 0, data.length);
                }

                // Pads to an even length so every loca offset stays even.
                if (CodecUtils.isOdd(glyfWriter.getStream().getPosition())) {
                    glyfWriter.writeByte((byte) 0);
                }
            }

            // One hmtx record per written glyph, looked up by the original glyph index.
            textInput.getGlyph(glyphIndex).getGlyphWriter().write(hmtxWriter);
        }

        // The closing offset marks the end of the last glyph.
        newLocaOffsets.add((int) glyfWriter.getStream().getPosition());
    }

    /**
     * Gives the byte length after the component index: 4 argument bytes when flag 1 is set, else
     * 2, plus 2, 4 or 8 transform bytes. Flags 1 and 64 give 4 + 4 = 8.
     */
    private static int getCompositeSize(int flags) {
        int size;
        if ((flags & 1) != 0) {
            size = 4;
        }
        else {
            size = 2;
        }

        if ((flags & 8) != 0) {
            size += 2;
        }
        else if ((flags & 64) != 0) {
            size += 4;
        }
        else if ((flags & 128) != 0) {
            size += 8;
        }

        return size;
    }

    /**
     * Returns a copy with keys and values swapped. Callers work on the copy, while writeGlyphs
     * also adds new components to the caller's map.
     */
    private static SortedIntMap copyGlyphIndexMap(SortedIntMap source) {
        SortedIntMap copy = new SortedIntMap();
        for (int i = 0; i < source.size(); i++) {
            int key = source.getKeyAt(i);
            copy.add(TypeHelper.cast(source.getValueAt(i), int.class), key);
        }

        return copy;
    }
}
