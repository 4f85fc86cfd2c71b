/*
 * Encodes integers into a caller-supplied byte array in big-endian order, most significant byte
 * first, at a cursor that each write advances by the bytes written. The array is never grown, so
 * the caller sizes it beforehand. A write that runs past its end fails with
 * ArrayIndexOutOfBoundsException. setPosition lets a caller jump back to patch a field already
 * laid out.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.api.shared.ex.ArgumentException;

/**
 * Big endian data writer
 */
class BigEndianWriter {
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
        // A position equal to the array length is allowed and means the buffer is full.
        if (value < 0) {
            throw new ArgumentException("Position cannot be less than zero");
        }
        if (value > data.length) {
            throw new ArgumentException("Position is out of output bounds");
        }
        position = value;
    }

    public BigEndianWriter(byte[] data) {
        this.data = data;
    }

    /**
     * Writes a 32 bit data
     */
    public final void writeInt32(int value) {
        // Each shift brings one byte into the low eight bits and the mask keeps only those, so
        // 0x01020304 is written as 01 02 03 04.
        data[position] = (byte) ((value >> 24) & 255);
        data[position + 1] = (byte) ((value >> 16) & 255);
        data[position + 2] = (byte) ((value >> 8) & 255);
        data[position + 3] = (byte) (value & 255);
        position += 4;
    }

    /**
     * Writes an unsigned 32 bit of data
     */
    public final void writeUInt32(long value) {
        // Each byte is taken by shifting and masking with 255, so only bits 0 to 31 of the long
        // reach the output; 0xFFFFFFFF is written as FF FF FF FF.
        data[position] = com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToByte(com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToUInt32(com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToUInt32(com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToUInt32(value, 10) >> 24, 10) & 255, 10), 10);
        data[position + 1] = com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToByte(com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToUInt32(com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToUInt32(com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToUInt32(value, 10) >> 16, 10) & 255, 10), 10);
        data[position + 2] = com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToByte(com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToUInt32(com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToUInt32(com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToUInt32(value, 10) >> 8, 10) & 255, 10), 10);
        data[position + 3] = com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToByte(com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToUInt32(com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToUInt32(value, 10) & 255, 10), 10);
        position += 4;
    }

    /**
     * Writes a signed 16 bit of data
     */
    public final void writeShort(short value) {
        // Writes the two's-complement bits, so -2 is stored as FF FE.
        data[position] = (byte) ((value >> 8) & 255);
        data[position + 1] = (byte) (value & 255);
        position += 2;
    }

    /**
     * Writes an unsigned 16 bit of data
     */
    public final void writeUShort(int value) {
        // Values 0..65535 are written high byte first, so 258 becomes 01 02. A value outside that
        // range keeps only its low 16 bits.
        data[position] = (byte) ((com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToUInt16(value, 8) >> 8) & 255);
        data[position + 1] = (byte) (com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper.castToInt32(value, 8) & 255);
        position += 2;
    }

    /**
     * Writes signed byte
     */
    public final void writeByte(byte value) {
        data[position] = value;
        position++;
    }

    // Fields
    private int position;
    private byte[] data;
}
