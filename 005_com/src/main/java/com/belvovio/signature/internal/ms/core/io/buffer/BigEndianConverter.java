package com.belvovio.signature.internal.ms.core.io.buffer;

import com.belvovio.signature.internal.vendor.engine.ms.convert.ArgumentNullException;
import com.belvovio.signature.internal.vendor.engine.ms.convert.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.ms.convert.BitConverter;

/**
 * Big-endian byte order encoding support class
 */
public class BigEndianConverter {
    /**
     * Converts integer to bytes and writes it to byte array
     *
     * @param value        integer value to write to to the byte array.
     * @param buffer the bytes output byte array.
     * @param position     The position.
     */
    public static void writeBigEndianBytesInt32(int value, byte[] buffer, int position) {
        // Most significant byte first. Example: 0x01020304 writes 01 02 03 04 at position. The
        // caller must provide four bytes from position.
        buffer[position] = (byte) ((value >> 24) & 0xFF);
        buffer[position + 1] = (byte) ((value >> 16) & 0xFF);
        buffer[position + 2] = (byte) ((value >> 8) & 0xFF);
        buffer[position + 3] = (byte) ((value) & 0xFF);
    }

    /**
     * Converts UInt32 to bytes and writes it to byte array
     *
     * @param value uint to write to bytes
     * @param buffer    the bytes output byte array.
     * @param position  The position.
     */
    public static void writeBigEndianBytesUInt32(long value, byte[] buffer, int position) {

        // Only the low 32 bits of the long are written. Example: 0x100000001 writes 00 00 00 01.
        buffer[position] = (byte) (((value & 0xFFFFFFFFL) >> 24) & 0xFF);
        buffer[position + 1] = (byte) (((value & 0xFFFFFFFFL) >> 16) & 0xFF);
        buffer[position + 2] = (byte) (((value & 0xFFFFFFFFL) >> 8) & 0xFF);
        buffer[position + 3] = (byte) (((value & 0xFFFFFFFFL)) & 0xFF);
    }

    /**
     * Converts single float type value to bytes and writes it to byte array
     *
     * @param value        float to write to bytes.
     * @param buffer the bytes output byte array.
     * @param position     The position to insert.
     */
    public static void writeBigEndianBytesSingle(float value, byte[] buffer, int position) {
        // Written in the reverse of the byte order that getBytesSingle returns.
        byte[] valueAsSingle = BitConverter.getBytesSingle(value);
        buffer[position] = valueAsSingle[3];
        buffer[position + 1] = valueAsSingle[2];
        buffer[position + 2] = valueAsSingle[1];
        buffer[position + 3] = valueAsSingle[0];
    }

    /**
     * Converts double type value to bytes and writes it to byte array
     *
     * @param value        double to write to bytes.
     * @param array the bytes output byte array.
     * @param offset     The position to insert.
     */
    public static void writeBigEndianBytesDouble(double value, byte[] array, int offset) {
        byte[] valueAsDouble = BitConverter.getBytesDouble(value);
        // Written in the reverse of the byte order that getBytesDouble returns, eight bytes from
        // offset.
        array[offset + 0] = valueAsDouble[7];
        array[offset + 1] = valueAsDouble[6];
        array[offset + 2] = valueAsDouble[5];
        array[offset + 3] = valueAsDouble[4];
        array[offset + 4] = valueAsDouble[3];
        array[offset + 5] = valueAsDouble[2];
        array[offset + 6] = valueAsDouble[1];
        array[offset + 7] = valueAsDouble[0];
    }

    /**
     * Converts short to big-endian encoded bytes and writes it to byte array
     *
     * @param value        The integer to write to bytes.
     * @param buffer the bytes output byte array.
     * @param position     The position.
     */
    public static void writeBigEndianBytesInt16(short value, byte[] buffer, int position) {
        // The cast keeps the low 8 bits, so sign extension from >> does not matter. Example: -2
        // writes FF FE.
        buffer[position] = (byte) (value >> 8);
        buffer[position + 1] = (byte) (value);
    }

    /**
     * Converts and writes UInt16 values to byte array.
     *
     * @param value        The value.
     * @param buffer the buffer.
     * @param position     The position.
     */
    public static void writeBigEndianBytesUInt16(int value, byte[] buffer, int position) {
        // Only the low 16 bits are written. Example: 0x12345 writes 23 45.
        buffer[position] = (byte) ((value & 0x0000FFFF) >> 8);
        buffer[position + 1] = (byte) (value & 0x0000FFFF);
    }

    /**
     * Converts big-endian representation into integer
     *
     * @param data  the input byte array.
     * @param index The index.
     * @return Converted integer value read from stream
     */
    public static int fromBigEndianToInt32(byte[] data, int index) {
        if (data == null) {
            throw new ArgumentNullException("bytes");
        }

        // Four bytes must be available starting at index.
        if (!(index >= 0 && (index + 4) <= data.length)) {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        // Masking with 0xFF stops sign extension of each byte. Example: 80 00 00 01 gives
        // 0x80000001, a negative int.
        return (data[index] & 0xFF) << 24 | (data[index + 1] & 0xFF) << 16 | (data[index + 2] & 0xFF) << 8 | data[index + 3] & 0xFF;
    }

    /**
     * Converts big-endian representation into float
     *
     * @param data  the input byte array.
     * @param index The index.
     * @return Converted float value
     */
    public static float fromBigEndianToSingle(byte[] data, int index) {
        if (data == null) {
            throw new ArgumentNullException("bytes");
        }

        if (!(index >= 0 && (index + 4) <= data.length)) {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        // Reversed into a temporary buffer so BitConverter reads the same byte order that
        // writeBigEndianBytesSingle produced it from.
        byte[] tmp = new byte[4];
        tmp[0] = data[index + 3];
        tmp[1] = data[index + 2];
        tmp[2] = data[index + 1];
        tmp[3] = data[index + 0];
        return BitConverter.toSingle(tmp, 0);
    }

    /**
     * Converts big-endian representation into double
     *
     * @param data  the input byte array.
     * @param index The index.
     * @return Converted double value
     */
    public static double fromBigEndianToDouble(byte[] data, int index) {
        if (data == null) {
            throw new ArgumentNullException("bytes");
        }

        if (!(index >= 0 && (index + 8) <= data.length)) {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        // Reversed into a temporary buffer so BitConverter reads the same byte order that
        // writeBigEndianBytesDouble produced it from.
        byte[] tmp = new byte[8];
        tmp[0] = data[index + 7];
        tmp[1] = data[index + 6];
        tmp[2] = data[index + 5];
        tmp[3] = data[index + 4];
        tmp[4] = data[index + 3];
        tmp[5] = data[index + 2];
        tmp[6] = data[index + 1];
        tmp[7] = data[index + 0];
        return BitConverter.toDouble(tmp, 0);
    }


    /**
     * Converts big-endian representation into short
     *
     * @param data  the input byte array.
     * @param index The index.
     * @return the values read from byte array
     */
    public static short fromBigEndianToInt16(byte[] data, int index) {
        if (data == null) {
            throw new ArgumentNullException("bytes");
        }

        if (!(index >= 0 && (index + 2) <= data.length)) {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        // The short cast restores the sign. Example: FF FE gives -2.
        return (short) (((int) data[index] & 0xFF) << 8 | (int) data[index + 1] & 0xFF);
    }
}
