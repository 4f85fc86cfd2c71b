/*
 * Parses one CFF INDEX structure from the shared CffReader's current position: a 16-bit count, an
 * offset size, count + 1 offsets of that size, and then the data block those offsets cover. Only
 * the raw data block is kept for callers. The stream is left just after it, so consecutive INDEX
 * structures can be read in order.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidFontFormatException;
import com.belvovio.signature.internal.c.a.i.internal.conversion.TypeHelper;

class CffIndex {
    private final int[] offsets;
    private final byte[] data;
    private final int count;
    private final CffReader reader;
    private final short offSize;

    CffIndex(CffReader cffReader) {
        this.reader = cffReader;
        this.count = TypeHelper.toInt32(Integer.valueOf(this.reader.readInt()), 8);
        this.offSize = this.reader.readOffSize();
        // Offsets are read as 1 to 4 bytes each; any other size is rejected before it can drive
        // the offset read.
        if (this.offSize < 1 || this.offSize > 4) {
            throw new InvalidFontFormatException("Invalid CFF index offset size.");
        }
        this.offsets = this.reader.readOffsets(this.offSize, this.count + 1);
        // Offsets start at 1, so the last offset minus 1 is the data length; e.g. count 2 with
        // offsets 1, 5, 9 gives 8 bytes.
        int dataLength = this.offsets[this.count] - 1;
        long remaining = this.reader.getStream().getBaseStream().getLength()
                - this.reader.getStream().getBaseStream().getPosition();
        // A negative length, or one longer than the bytes left in the underlying stream, is
        // treated as a corrupt font instead of being read.
        if (dataLength < 0 || dataLength > remaining) {
            throw new InvalidFontFormatException("Invalid CFF index data length.");
        }
        this.data = this.reader.getStream().readBytes(dataLength);
    }

    byte[] getData() {
        return this.data;
    }
}
