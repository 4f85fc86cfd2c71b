package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.common.shaded.core.ex.ArgumentNullException;
import com.belvovio.signature.internal.common.shaded.core.ex.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.common.shaded.core.ms.System.BitConverter;

/**
 * Big-endian helpers: every writer and reader puts the most significant byte at the lowest offset.
 * Writers do no range checks, so a bad offset fails with ArrayIndexOutOfBoundsException. Readers
 * reject a null array or an out-of-range offset first.
 */
public class Cell2 {
    /**
     Write int to the byte[]

     @param value Int value to write.
     @param bytes Output byte[].
     @param offset Offset to write value.
     */
    public static void writeInt(int value, byte[] bytes, int offset) {
        // Example: 0x12345678 at offset 0 gives the bytes 12 34 56 78.
        bytes[offset] = (byte) ((value >> 24) & 0xFF);
        bytes[offset + 1] = (byte) ((value >> 16) & 0xFF);
        bytes[offset + 2] = (byte) ((value >> 8) & 0xFF);
        bytes[offset + 3] = (byte) (value & 0xFF);
    }

    /**
     Write the low 32 bits of a long value to the byte[]

     @param value Long value to write.
     @param bytes Output byte[].
     @param offset Offset to write value.
     */
    public static void writeLong(long value, byte[] bytes, int offset) {
        // Only the low 32 bits are written, so 0x100000001L writes 00 00 00 01.
        bytes[offset] = (byte) (((value & 0xffffffffL) >> 24) & 0xFF);
        bytes[offset + 1] = (byte) (((value & 0xffffffffL) >> 16) & 0xFF);
        bytes[offset + 2] = (byte) (((value & 0xffffffffL) >> 8) & 0xFF);
        bytes[offset + 3] = (byte) ((value & 0xffffffffL) & 0xFF);
    }

    /**
     Write float value to byte[]

     @param value Float value to write.
     @param bytes Output byte[].
     @param offset Offset to write value.
     */
    public static void writeFloat(float value, byte[] bytes, int offset) {
        // The BitConverter bytes are written in reverse order. readFloat reverses them back, so
        // the two must change together.
        byte[] singleValue = BitConverter.getBytesSingle(value);
        bytes[offset] = singleValue[3];
        bytes[offset + 1] = singleValue[2];
        bytes[offset + 2] = singleValue[1];
        bytes[offset + 3] = singleValue[0];
    }

    /**
     Write double value to byte[]

     @param value Double value to write.
     @param bytes Output byte[].
     @param offset Offset to write value.
     */
    public static void writeDouble(double value, byte[] bytes, int offset) {
        // The same reversal as writeFloat, over 8 bytes, mirrored by readDouble.
        byte[] doubleValue = BitConverter.getBytesDouble(value);
        bytes[offset + 0] = doubleValue[7];
        bytes[offset + 1] = doubleValue[6];
        bytes[offset + 2] = doubleValue[5];
        bytes[offset + 3] = doubleValue[4];
        bytes[offset + 4] = doubleValue[3];
        bytes[offset + 5] = doubleValue[2];
        bytes[offset + 6] = doubleValue[1];
        bytes[offset + 7] = doubleValue[0];
    }

    /**
     Write values to byte array

     @param value Values to write.
     @param bytes Output byte[].
     @param offset Offset to write value.
     */
    public static void writeShort(short value, byte[] bytes, int offset) {
        // The cast keeps only the low byte of each shift, so -2 (0xFFFE) writes FF FE.
        bytes[offset] = (byte) (value >> 8); // most significant byte first
        bytes[offset + 1] = (byte) (value);
    }

    /**
     Write values to byte array

     @param value Values to write.
     @param bytes Output byte[].
     @param offset Offset to write value.
     */
    public static void writeUInt16(int value, byte[] bytes, int offset) {
        // Values outside 0..65535 wrap, so 70000 (0x11170) writes 11 70.
        value = (int) value & 0xffff; //get only 16 bits of value
        bytes[offset] = (byte) (value >> 8); // most significant byte first
        bytes[offset + 1] = (byte) (value);
    }

    /**
     Read int32 from byte[] with offset

     @param bytes Input byte[].
     @param offset Offset to read value.
     @return Int32 value.
     */
    public static int readInt(byte[] bytes, int offset) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        if (offset < 0 || (offset + 4) > bytes.length) {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        // Each byte is masked with 0xff so sign extension does not smear over higher bytes. FF FF
        // FF FE still reads as -2.
        return ((bytes[offset] & 0xff) << 24)
               | ((bytes[offset + 1] & 0xff) << 16)
               | ((bytes[offset + 2] & 0xff) << 8)
               | ((bytes[offset + 3] & 0xff));
    }

    /**
     Read float from byte[] with offset

     @param bytes Input byte[].
     @param offset Offset to read value.
     @return Float value.
     */
    public static float readFloat(byte[] bytes, int offset) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        if (offset < 0 || (offset + 4) > bytes.length) {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        // The copy is reversed so BitConverter sees the same layout that writeFloat took from it.
        byte[] readed = new byte[4];
        readed[0] = bytes[offset + 3];
        readed[1] = bytes[offset + 2];
        readed[2] = bytes[offset + 1];
        readed[3] = bytes[offset + 0];

        return BitConverter.toSingle(readed, 0);
    }

    /**
     Read double from byte[] with offset

     @param bytes Input byte[].
     @param offset Offset to read value.
     @return Double value.
     */
    public static double readDouble(byte[] bytes, int offset) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        if (offset < 0 || (offset + 8) > bytes.length) {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        byte[] readed = new byte[8];
        readed[0] = bytes[offset + 7];
        readed[1] = bytes[offset + 6];
        readed[2] = bytes[offset + 5];
        readed[3] = bytes[offset + 4];
        readed[4] = bytes[offset + 3];
        readed[5] = bytes[offset + 2];
        readed[6] = bytes[offset + 1];
        readed[7] = bytes[offset + 0];

        return BitConverter.toDouble(readed, 0);
    }

    /**
     Read Int16 from byte[] with offset

     @param bytes Input byte[].
     @param offset Offset to read value.
     @return Int16 value.
     */
    public static short readShort(byte[] bytes, int offset) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        if (offset < 0 || (offset + 2) > bytes.length) {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        // The cast to short restores the sign: 80 00 reads as -32768.
        return (short) (((bytes[offset] & 0xff) << 8) | ((bytes[offset + 1] & 0xff)));
    }
}
