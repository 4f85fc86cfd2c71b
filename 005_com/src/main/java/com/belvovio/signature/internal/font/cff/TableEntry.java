/*
 * Parses an offset-indexed block from a TableReader and keeps only its raw data bytes.
 */
package com.belvovio.signature.internal.font.cff;

// Reads a count, an offset size, count + 1 offsets and the data those offsets index.
public class TableEntry {
    private final int[] glyphOffsets;
    private final byte[] data;
    private final int count;
    private final TableReader reader;
    private final short format;

    public TableEntry(TableReader reader) {
        this.reader = reader;
        // Only the low 16 bits form the count.
        count = reader.readInt() & 0xffff;
        format = reader.readMaxGlyphs();
        // Each offset takes 1 to 4 bytes; other sizes are rejected before any offsets are read.
        if (format < 1 || format > 4) {
            throw new IllegalArgumentException("Invalid offset size: " + format);
        }
        glyphOffsets = reader.readIntArray(format, count + 1);
        if (glyphOffsets[count] < 1) {
            throw new IllegalArgumentException("Invalid offset: " + glyphOffsets[count]);
        }
        // Offsets start at 1, so the data length is the last offset minus one: count 2 with
        // offsets 1, 4, 9 reads 8 bytes.
        data = reader.getReader().readBytes(glyphOffsets[count] - 1);
    }

    public final byte[] getData() {
        return data;
    }
}
