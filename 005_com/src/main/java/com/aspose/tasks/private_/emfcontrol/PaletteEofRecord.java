/*
 * Reads and writes a record that holds an optional color palette followed by a closing size field,
 * where the palette is found by an offset from the record start.
 */
package com.aspose.tasks.private_.emfcontrol;

import com.aspose.tasks.private_.binary.BinaryIO;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.Payload;

import java.awt.Color;
import java.io.IOException;

public final class PaletteEofRecord extends Payload {
    Color[] palette;

    @Override
    public void parse(final byte[] array, final int index, final int size) throws ParsingException, IOException {
        // The last payload int is either zero, meaning no palette is read, or the whole record
        // size including the 8-byte header.
        final int trailingSize = BinaryIO.readInt(array, index + size - 4);
        if (trailingSize == 0) {
            return;
        }
        if (trailingSize - 8 != size) {
            throw new IOException("Error in EMREOF record");
        }
        final int recordStart = index - 8;
        int offset = index;
        final int entryCount = BinaryIO.readInt(array, offset);
        offset += 4;
        // The stored offset is relative to the record start, which lies 8 bytes before index.
        int paletteOffset = recordStart + BinaryIO.readInt(array, offset);
        offset += 4;
        if (entryCount > 0) {
            if (paletteOffset < offset || paletteOffset + entryCount * 4 > offset + size - 4) {
                throw new IOException("Error reading palette");
            }
            this.palette = new Color[entryCount];
            for (int i = 0; i < entryCount; ++i, paletteOffset += 4) {
                this.palette[i] = BinaryIO.readColor(array, paletteOffset);
            }
        }
    }

    @Override
    public int recordType() {
        return 14;
    }

    @Override
    public int payloadSize() {
        // Counts the entry count, offset and closing size fields plus one 4-byte color per entry,
        // so two entries give 20.
        return (3 + ((this.palette != null) ? this.palette.length : 0)) * 4;
    }

    @Override
    public int write(final byte[] array, final int index) {
        int start = index - 8;
        int arr_len = (this.palette != null) ? this.palette.length : 0;
        int dwIndex = index;
        BinaryIO.writeInt(array, dwIndex, arr_len);
        dwIndex += 4;
        // The palette starts right after this field, 16 bytes from the record start.
        BinaryIO.writeInt(array, dwIndex, (arr_len > 0) ? (dwIndex - start + 4) : 0);
        dwIndex += 4;
        for (int i = 0; i < arr_len; ++i) {
            BinaryIO.writeColor(array, dwIndex, this.palette[i]);
            dwIndex += 4;
        }
        // The closing field holds the full record size; with two colors that is 28, which parse
        // checks as 28 - 8 == 20.
        BinaryIO.writeInt(array, dwIndex, dwIndex - start + 4);
        dwIndex += 4;
        return dwIndex;
    }
}
