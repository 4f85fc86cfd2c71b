/*
 * Decodes big-endian integers from a byte array using a cursor that each read method advances by
 * the number of bytes it consumes. Callers such as the table decoders move the cursor with
 * setPosition to skip fields. They compare getPosition with getLength to confirm a table was fully
 * consumed. The read methods do no bounds checks of their own, so reading past the end fails with
 * Java's ArrayIndexOutOfBoundsException before the cursor moves.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.api.shared.ex.ArgumentException;

/**
 * Big endian data reader
 */
class BigEndianReader {
    /**
     * Gets the current position
     */
    public final int getPosition() {
        return position;
    }

    /**
     * Sets the current position
     */
    public final void setPosition(int value) {
        // The cursor may equal the array length, which marks the end of input; only values beyond
        // it are rejected.
        if (value < 0) {
            throw new ArgumentException("Position cannot be less than zero");
        }
        if (value > data.length) {
            throw new ArgumentException("Position is out of input bounds");
        }
        position = value;
    }

    /**
     * Content length
     */
    public final int getLength() {
        return data.length;
    }

    public BigEndianReader(byte[] data) {
        this.data = data;
    }

    /**
     * Reads two unsigned 32 bit values, the first one in the high
     * and the second one in the low 32 bits of the result
     */
    public final long readFixed() {
        // Combines two consecutive unsigned 32-bit reads, with the first as the high half, so
        // bytes 00 00 00 01 00 00 00 02 give 0x100000002. Eight bytes are consumed.
        return (com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToInt64(readInt64(), 10) << 32) |
                com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToInt64(readInt64(), 10);
    }

    /**
     * Reads an unsigned 32 bit of data
     */
    public final long readInt64() {
        // Builds the unsigned 32-bit value from two 16-bit reads, shifting the first into the
        // upper half. It is returned in a long so values at or above 2^31 stay positive; bytes FF
        // FF 00 01 give 0xFFFF0001.
        return com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToUInt32(
                com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToUInt32(
                        com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToUInt32(
                                com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToUInt32(
                                        com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToUInt32(
                                                readUInt16(), 8),
                                        10) << 16, 10), 10) |
                com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToUInt32(readUInt16(), 8), 10);
    }

    /**
     * Reads a 32 bit of data
     */
    public final int readInt32() {
        // The four bytes are combined most significant first, and the cursor advances only after
        // all of them have been read.
        int res = (com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToInt32(data[position], 6) << 24)
                | (com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToInt32(data[position + 1], 6) << 16)
                | (com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToInt32(data[position + 2], 6) << 8)
                | com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToInt32(data[position + 3], 6);
        position += 4;
        return res;
    }

    /**
     * Reads an unsigned 16 bit of data
     */
    public final int readUInt16() {
        // Two bytes, high byte first, narrowed to the 0..65535 range: bytes 01 02 give 258.
        int result = com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToUInt16((com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToInt32(data[position], 6) << 8) 
                | com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToInt32(data[position + 1], 6), 9);
        position += 2;
        return result;
    }

    /**
     * Reads a signed 16 bit of data
     */
    public final short readInt16() {
        // The narrowing cast to short keeps the sign, so bytes FF FE give -2.
        short result = (short)((com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToInt32(data[position], 6) << 8) | com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToInt32(data[position + 1], 6));
        position += 2;
        return result;
    }

    /**
     * Reads signed byte
     */
    public final byte readByte() {
        // Returns the raw byte, so values above 127 come back negative.
        byte result = data[position];
        position++;
        return result;
    }

    // Fields
    private int position;
    /**
     * Held by reference, not copied, so later reads see any changes the caller makes to the array.
     */
    private byte[] data;
}
