package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.ByteConverter;

/**
 * Converts base data types to an array of bytes, and an array of bytes to base data types, in big-endian format.
 */
public final class BigEndianConverter
{

    /**
     * Returns the specified float value as an array of bytes.
     *
     * @param value The number to convert.
     * @return An array of bytes with length 4.
     */
    public static byte[] floatToBytes(float value)
    {
        // ByteConverter.getBytes supplies the raw float bytes, and they are copied out in reverse
        // order. The big-endian result depends on that method's byte order.
        final byte[] src = ByteConverter.getBytes(value);
        final byte[] bytes = new byte[4];
        bytes[0] = src[3];
        bytes[1] = src[2];
        bytes[2] = src[1];
        bytes[3] = src[0];
        return bytes;
    }

    /**
     * Returns the specified double value as an array of bytes.
     *
     * @param value The number to convert.
     * @return An array of bytes with length 8.
     */
    public static byte[] doubleToBytes(double value)
    {
        // Same reversal as floatToBytes, over all eight bytes of the double.
        final byte[] src = ByteConverter.getBytes(value);
        final byte[] bytes = new byte[8];
        bytes[0] = src[7];
        bytes[1] = src[6];
        bytes[2] = src[5];
        bytes[3] = src[4];
        bytes[4] = src[3];
        bytes[5] = src[2];
        bytes[6] = src[1];
        bytes[7] = src[0];
        return bytes;
    }

    /**
     * Returns the specified integer value as an array of bytes.
     *
     * @param value The number to convert.
     * @return An array of bytes with length 4.
     */
    public static byte[] intToBytes(int value)
    {
        // Most significant byte first. For example, 0x12345678 becomes 12 34 56 78.
        byte[] bytes = new byte[4];
        bytes[0] = (byte) ((value >> 0x18) & 0xFF);
        bytes[1] = (byte) ((value >> 0x10) & 0xFF);
        bytes[2] = (byte) ((value >> 8) & 0xFF);
        bytes[3] = (byte) (value & 0xFF);
        return bytes;
    }

    /**
     * Returns the low 32 bits of the specified long value as an array of bytes.
     *
     * @param value The number to convert.
     * @return An array of bytes with length 4.
     */
    public static byte[] longToBytes(long value)
    {
        // Only bits 0..31 are kept. For example, 0x1_00000001L becomes 00 00 00 01, and the upper
        // 32 bits are silently dropped.
        byte[] bytes = new byte[4];
        bytes[0] = (byte) ((value >> 0x18) & 0xFF);
        bytes[1] = (byte) ((value >> 0x10) & 0xFF);
        bytes[2] = (byte) ((value >> 8) & 0xFF);
        bytes[3] = (byte) (value & 0xFF);
        return bytes;
    }

    /**
     * Returns the specified short value as an array of bytes.
     *
     * @param value The number to convert.
     * @return An array of bytes with length 2.
     */
    public static byte[] shortToBytes(short value)
    {
        byte[] bytes = new byte[2];
        // The (byte) cast keeps only the low 8 bits, so no mask is needed. For example, (short) -2
        // becomes FF FE.
        bytes[0] = (byte) (value >> 8);
        bytes[1] = (byte) (value);
        return bytes;
    }

    /**
     * Returns the low 16 bits of the specified int value as an array of bytes.
     *
     * @param value  An int to convert (values outside the range -32768..+32767 are truncated).
     * @return An array of bytes with length 2.
     */
    public static byte[] intToTwoBytes(int value)
    {
        // Values outside 16 bits lose their upper bits. For example, 0x12345 becomes 23 45.
        byte[] bytes = new byte[2];
        bytes[0] = (byte) ((value >> 8) & 0xFF);
        bytes[1] = (byte) (value & 0xFF);
        return bytes;
    }

    /**
     * Write an int 4-bytes value to a byte[]
     *
     * @param value  An int to convert.
     * @param dst    A byte[] that receives the value, high-order byte first, starting at index <paramref name="offset"/>.
     * @param offset The location in <paramref name="dst"/> to store the value.
     */
    public static void writeInt(int value, byte[] dst, int offset)
    {
        // No bounds or null check. If offset + 3 runs past the end, the bytes before that point
        // are already written when ArrayIndexOutOfBoundsException is thrown.
        dst[offset] = (byte) ((value >> 0x18) & 0xFF);
        dst[offset + 1] = (byte) ((value >> 0x10) & 0xFF);
        dst[offset + 2] = (byte) ((value >> 8) & 0xFF);
        dst[offset + 3] = (byte) (value & 0xFF);
    }

    /**
     * Write an long 4-bytes value to a byte[]
     *
     * @param value An long to convert.
     * @param dst A byte[] that receives the low 32 bits of the value, high-order byte first, starting at index <paramref name="offset"/>.
     * @param offset The location in <paramref name="dst"/> to store the value.
     */
    public static void writeLong(long value, byte[] dst, int offset) {
        // Writes four bytes, not eight. Bits above 31 are dropped, as in longToBytes.
        dst[offset] = (byte) ((value >> 0x18) & 0xFF);
        dst[offset + 1] = (byte) ((value >> 0x10) & 0xFF);
        dst[offset + 2] = (byte) ((value >> 8) & 0xFF);
        dst[offset + 3] = (byte) (value & 0xFF);
    }

    /**
     * Convert a float to an array of bytes, and writes it to a byte[] dst at the specified position.
     *
     * @param value  The number to convert.
     * @param dst    Array of bytes to copy the bytes to.
     * @param offset The index in <paramref name="dst" /> at which to begin writing.
     */
    public static void writeFloat(float value, byte[] dst, int offset)
    {
        // Same byte reversal as floatToBytes, written in place. No bounds check.
        final byte[] src = ByteConverter.getBytes(value);
        dst[offset] = src[3];
        dst[offset + 1] = src[2];
        dst[offset + 2] = src[1];
        dst[offset + 3] = src[0];
    }

    /**
     * Convert a double to an array of bytes, and writes it to a byte[] dst at the specified position.
     *
     * @param value  The number to convert.
     * @param dst The byte[] that will receive the bytes of this double converted to an int64.
     * @param offset The location in <paramref name="dst"/> to write the first byte of the value.
     */
    public static void writeDouble(double value, byte[] dst, int offset)
    {
        // Same byte reversal as doubleToBytes, written in place. No bounds check.
        final byte[] src = ByteConverter.getBytes(value);
        dst[offset + 0] = src[7];
        dst[offset + 1] = src[6];
        dst[offset + 2] = src[5];
        dst[offset + 3] = src[4];
        dst[offset + 4] = src[3];
        dst[offset + 5] = src[2];
        dst[offset + 6] = src[1];
        dst[offset + 7] = src[0];
    }

    /**
     * Write an short 2-bytes value to a byte[]
     *
     * @param value  A short to convert.
     * @param dst    A byte[] that receives the low order byte of <paramref name="value"/> at index <paramref name="offset"/> + 1.
     * @param offset The location in <paramref name="dst"/> to store the value.
     */
    public static void writeShort(short value, byte[] dst, int offset)
    {
        dst[offset] = (byte) (value >> 8);
        dst[offset + 1] = (byte) (value);
    }

    /**
     * Write the 2-byte value to a byte[]
     *
     * @param value  A value to convert (values outside the range -32768..+32767 are truncated).
     * @param dst    A byte[] that receives the low order byte of <paramref name="value"/> at index <paramref name="offset"/> + 1.
     * @param offset The location in <paramref name="dst"/> to store the value.
     */
    public static void writeTwoBytes(int value, byte[] dst, int offset)
    {
        // An int above 0xFFFF keeps only its low 16 bits. For example, 0x12345 writes 23 45.
        dst[offset] = (byte) (value >> 8);
        dst[offset + 1] = (byte) (value);
    }

    /**
     * Returns a long value converted from eight bytes at a specified position in a byte array.
     *
     * @param bytes An array of bytes.
     * @param index The starting position within <paramref name="bytes"/>.
     * @return A long value formed by eight bytes beginning at <paramref name="index "/>.
     */
    public static long readLong(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException2("bytes");
        }
        // The range is validated before any byte is read, so a short array throws instead of
        // returning a partial value.
        if ((index < 0) || ((index + 8) > bytes.length))
        {
            throw new ArgumentException2("index", "The index falls outside the bytes array.");
        }
        // The mask with 255L stops sign extension. Without it, a byte 0x80 would widen to a
        // negative long and set every higher bit.
        return ((((((((bytes[index] & 255L) << 56) | ((bytes[index + 1] & 255L) << 48)) | ((bytes[index + 2] & 255L) << 40)) |
                ((bytes[index + 3] & 255L) << 32)) | ((bytes[index + 4] & 255L) << 24)) | ((bytes[index + 5] & 255L) << 16)) |
                ((bytes[index + 6] & 255L) << 8)) | (bytes[index + 7] & 255L);
    }

    /**
     * Returns an int value converted from four bytes at a specified position in a byte array.
     *
     * @param bytes An array of bytes.
     * @param index The starting position within <paramref name="bytes"/>.
     * @return  A int value formed by four bytes beginning at <paramref name="index "/>.
     */
    public static int readInt(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException2("bytes");
        }
        if ((index < 0) || ((index + 4) > bytes.length))
        {
            throw new ArgumentException2("index", "The index falls outside the bytes array.");
        }
        // The top byte lands in the sign bit, so 80 00 00 00 reads as Integer.MIN_VALUE rather
        // than a positive number.
        return ((((bytes[index] & 255) << 24) | ((bytes[index + 1] & 255) << 16)) | ((bytes[index + 2] & 255) << 8)) | (bytes[index + 3] & 255);
    }

    /**
     * Returns a single-precision floating point number converted from four bytes at a specified position in a byte array.
     *
     * @param bytes An array of bytes.
     * @param index The starting position within <paramref name="bytes"/>.
     * @return A single-precision floating point number formed by four bytes beginning at <paramref name="index "/>.
     */
    public static float readFloat(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException2("bytes");
        }
        if ((index < 0) || ((index + 4) > bytes.length))
        {
            throw new ArgumentException2("index", "The index falls outside the bytes array.");
        }
        // The bytes are copied into a scratch array in reverse order, so ByteConverter.toFloat
        // reads from offset 0 in its own byte order.
        byte[] tmp = new byte[4];
        tmp[0] = bytes[index + 3];
        tmp[1] = bytes[index + 2];
        tmp[2] = bytes[index + 1];
        tmp[3] = bytes[index + 0];
        return ByteConverter.toFloat(tmp, 0);
    }


    /**
     * Returns a double-precision floating point number converted from a specified byte.
     *
     * @param bytes An array of bytes.
     * @param index The starting position within <paramref name="bytes"/>.
     * @return A double-precision floating point number formed by eight bytes beginning at <paramref name="index "/>.
     */
    public static double readDouble(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException2("bytes");
        }
        if ((index < 0) || ((index + 8) > bytes.length))
        {
            throw new ArgumentException2("index", "The index falls outside the bytes array.");
        }
        byte[] tmp = new byte[8];
        tmp[0] = bytes[index + 7];
        tmp[1] = bytes[index + 6];
        tmp[2] = bytes[index + 5];
        tmp[3] = bytes[index + 4];
        tmp[4] = bytes[index + 3];
        tmp[5] = bytes[index + 2];
        tmp[6] = bytes[index + 1];
        tmp[7] = bytes[index + 0];
        return ByteConverter.toDouble(tmp, 0);
    }

    /**
     * Returns an unsigned int value converted from four bytes at a specified position in a byte array.
     *
     * @param bytes An array of bytes.
     * @param index The starting position within <paramref name="bytes"/>.
     * @return An unsigned int value formed by four bytes beginning at <paramref name="index "/>.
     */
    public static long readUnsignedInt(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException2("bytes");
        }
        if ((index < 0) || ((index + 4) > bytes.length))
        {
            throw new ArgumentException2("index", String.format("The index %d falls outside the bytes array (length : %d).", index + 4, bytes.length));
        }
        // The result is widened to long, so FF FF FF FF reads as 4294967295, not -1.
        return ((((((bytes[index] & 255L) << 24) | ((bytes[index + 1] & 255L) << 16))
                | ((bytes[index + 2] & 255L) << 8))
                | (bytes[index + 3] & 255L)))
                & 0xffffffffL;   // Must convert to unsigned
    }

    /**
     * Returns a short value converted from two bytes at a specified position in a byte array.
     *
     * @param bytes An array of bytes.
     * @param index The starting position within <paramref name="bytes"/>.
     * @return  A 16-bit short value formed by concatenating two bytes beginning at <paramref name="index "/>.
     */
    public static short readShort(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException2("bytes");
        }
        if ((index < 0) || ((index + 2) > bytes.length))
        {
            throw new ArgumentException2("index", "The index falls outside the bytes array.");
        }
        // The (short) cast restores the sign. For example, FF FE reads as -2.
        return (short) (((bytes[index] & 255) << 8) | (bytes[index + 1] & 255));
    }

    /**
     * Returns a int value converted from two bytes at a specified position in a byte array.
     *
     * @param bytes An array of bytes.
     * @param index The starting position within <paramref name="bytes"/>.
     * @return  A 16-bit unsigned int value formed by concatenating two bytes beginning at <paramref name="index"/>.
     */
    public static int readUnsignedShort(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException2("bytes");
        }
        if ((index < 0) || ((index + 2) > bytes.length))
        {
            throw new ArgumentException2("index", "The index falls outside the bytes array.");
        }
        // There is no cast to short, so the result stays in 0..65535. For example, FF FE reads as
        // 65534.
        return ((bytes[index] & 0xFF) << 8 | (bytes[index + 1] & 0xFF));
    }
}
