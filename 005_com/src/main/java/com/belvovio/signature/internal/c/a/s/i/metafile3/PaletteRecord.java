package com.belvovio.signature.internal.c.a.s.i.metafile3;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;

import java.awt.Color;
import java.io.IOException;

/**
 * Represents the palette file record.
 */
public final class PaletteRecord extends Record {

    /**
     * Null when the record has no entries or was read with a zero trailing size.
     */
    Color[] palette;

    /**
     * Reads the record body from the data array from the specified offset.
     *
     * @param bytes  The full file data array.
     * @param offset Offset to the record body.
     * @param size   Record size in bytes.
     */
    @Override
    public void readBody(byte[] bytes, int offset, int size) throws MetafileException, IOException {
        // The last int of the body repeats the record size, including the 8-byte record header.
        int rsize = LittleEndianUtil.readInt(bytes, offset + size - 4);
        // A zero trailing size leaves the palette null, so the record later writes 12 bytes.
        if (rsize == 0) {
            return;
        }
        // A mismatch between the trailing size and the body size plus 8 rejects the record.
        if (rsize - 8 != size) {
            throw new IOException("Error in EMREOF record");
        }
        // Start of the record header. The entry offset in the body is relative to this point, not
        // to the body.
        int baseOffset = offset - 8;
        int numOfEntries = LittleEndianUtil.readInt(bytes, offset);
        offset += 4;
        int offData = baseOffset + LittleEndianUtil.readInt(bytes, offset);
        offset += 4;
        if (numOfEntries > 0) {
            // The entry table is range-checked before any color is read. A count of 0 or less
            // skips it.
            if (offData < offset || offData + numOfEntries * 4 > offset + size - 4) {
                throw new IOException("Error reading palette");
            }
            palette = new Color[numOfEntries];
            for (int i = 0; i < numOfEntries; i++, offData += 4) {
                palette[i] = LittleEndianUtil.readColor(bytes, offData);
            }
        }
    }

    /**
     * Returns the record type identifier.
     *
     * @return The record type identifier.
     */
    @Override
    public int getRecordNumber() {
        return 14;
    }

    /**
     * Returns the record body size in bytes.
     *
     * @return The record size in bytes.
     */
    @Override
    public int getBodySize() {
        // Count, offset and trailing size fields plus one int per color. Two colors give (3+2)*4 =
        // 20.
        return (3 + (palette != null ? palette.length : 0)) * 4;
    }

    /**
     * Write record body to the data array starting from specified offset.
     *
     * @param bytes  The file data array.
     * @param offset The offset in the file data array.
     * @return The new offset in the data array after writing.
     */
    @Override
    public int write(byte[] bytes, int offset) {
        // Record start, used to write offsets relative to the header as the reader expects.
        int baseOffset = offset - 8;
        int numOfEntries = palette != null ? palette.length : 0;
        LittleEndianUtil.writeInt(bytes, offset, numOfEntries);
        offset += 4;
        // Points just past the offset field. After the 8-byte header and the count, that is 16
        // from the record start.
        LittleEndianUtil.writeInt(bytes, offset, numOfEntries > 0 ? offset - baseOffset + 4 : 0);
        offset += 4;
        for (int i = 0; i < numOfEntries; i++) {
            LittleEndianUtil.writeColor(bytes, offset, palette[i]);
            offset += 4;
        }
        // Trailing size covers the whole record, header included. For two colors: 8 + 20 = 28.
        LittleEndianUtil.writeInt(bytes, offset, offset - baseOffset + 4);
        offset += 4;
        return offset;
    }
}
