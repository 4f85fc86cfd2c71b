package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.runtime.BitConverter;

/// <summary>
/// Represents a byte converter.
/// </summary>
public class ByteConverter
{
    /// <summary>
    /// Reads two bytes from a byte array.
    /// </summary>
    /// <param name="value">The input value.</param>
    /// <param name="index">The start index.</param>
    /// <returns>Two byte value converted from an array of bytes at a specified position.</returns>
    public static int readUInt16(byte[] value, int index)
    {
        // Every reader here shifts index left by three, so the position given to BitConverter is
        // index times eight: index 2 becomes 16. Masking with 0xFFFF turns the signed 16-bit
        // result into 0..65535, so -1 reads as 65535.
        return BitConverter.readInt16(value, index << 3, true) & 0xFFFF;
    }

    /// <summary>
    /// Reads the unsigned 4-bytes-length from a byte array.
    /// </summary>
    /// <param name="value">The input value.</param>
    /// <param name="index">The index.</param>
    /// <returns>Unsigned 4-byte value converted from an array of bytes at a specified position.</returns>
    public static long readUInt32(byte[] value, int index)
    {
        // Widening to long and masking the low 32 bits gives 0..4294967295, so a raw -1 becomes
        // 4294967295.
        return (long)BitConverter.readInt32(value, index << 3, true) & 0xffffffffL;
    }

    /// <summary>
    /// Reads a signed 8-byte value from a byte array.
    /// </summary>
    /// <param name="value">The input value.</param>
    /// <param name="index">The index.</param>
    /// <returns>Signed 8-byte value converted from an array of bytes at a specified position.</returns>
    public static long readInt64(byte[] value, int index)
    {
        // Same index-times-eight position as the other readers. No masking is applied, so the full
        // signed 64-bit range comes back.
        return BitConverter.readInt64(value, index << 3, true);
    }

    /// <summary>
    /// Reads a signed value from a byte array.
    /// </summary>
    /// <param name="value">The input value.</param>
    /// <param name="index">The index.</param>
    /// <returns>Signed value converted from an array of bytes at a specified position.</returns>
    public static int readInt32(byte[] value, int index)
    {
        return BitConverter.readInt32(value, index << 3, true);
    }

    /// <summary>
    /// Reads the 4-bytes-length from a byte array.
    /// </summary>
    /// <param name="value">The input value.</param>
    /// <param name="index">The index.</param>
    /// <returns>4-bytes-length value converted from an array of bytes at a specified position.</returns>
    public static int readInt32Unsigned(byte[] value, int index)
    {
        return BitConverter.readInt32(value, index << 3, true);
    }

    /// <summary>
    /// Reads a signed 8-byte value from byte array at position specified.
    /// </summary>
    /// <param name="value">The input value.</param>
    /// <param name="index">The index.</param>
    /// <returns>Signed 8-byte value converted from an array of bytes at a specified position.</returns>
    public static long readLongAt(byte[] value, int index)
    {
        return BitConverter.readInt64(value, index << 3, true);
    }

    /// <summary>
    /// Reads a single precision floating point value from a byte array.
    /// </summary>
    /// <param name="value">The input value.</param>
    /// <param name="index">The index.</param>
    /// <returns>Single precision floating point value converted from an array of bytes at a specified position.</returns>
    public static float readFloat(byte[] value, int index)
    {
        return BitConverter.readSingle(value, index << 3, true);
    }

    /// <summary>
    /// Reads a double precision floating point value from a byte array.
    /// </summary>
    /// <param name="value">The input value.</param>
    /// <param name="index">The index.</param>
    /// <returns>Double precision floating point value converted from an array of bytes at a specified position.</returns>
    public static double readDouble(byte[] value, int index)
    {
        return BitConverter.readDouble(value, index << 3, true);
    }

    /// <summary>
    /// Converts double to bytes.
    /// </summary>
    /// <param name="value">The value.</param>
    /// <returns>Converted value.</returns>
    public static byte[] doubleToBytes(double value)
    {
        return BitConverter.doubleToBytes(value, true);
    }

    /// <summary>
    /// Converts float to bytes.
    /// </summary>
    /// <param name="value">The value.</param>
    /// <returns>Converted value.</returns>
    public static byte[] floatToBytes(float value)
    {
        return BitConverter.floatToBytes(value, true);
    }

    /// <summary>
    /// Converts short to bytes.
    /// </summary>
    /// <param name="value">The value.</param>
    /// <returns>Converted value.</returns>
    public static byte[] shortToBytes(int value)
    {
        // Only the low 16 bits are kept. 0x12345 is written as 0x2345, and 65535 becomes the short
        // -1 with the same bit pattern.
        return BitConverter.shortToBytes((short)(value & 0xffff), true);
    }

    /// <summary>
    /// Converts int to bytes.
    /// </summary>
    /// <param name="value">The value.</param>
    /// <returns>Converted value.</returns>
    public static byte[] intToBytes(int value)
    {
        return BitConverter.intToBytes(value, true);
    }

    /// <summary>
    /// Converts uint to bytes.
    /// </summary>
    /// <param name="value">The value.</param>
    /// <returns>Converted value.</returns>
    public static byte[] uint32ToBytes(long value)
    {
        // Only the low 32 bits are kept and reinterpreted as int. 4294967295 is passed as -1 with
        // the same bits, and anything above bit 31 is dropped.
        return BitConverter.intToBytes((int)(value & 0xffffffffL), true);
    }

    /// <summary>
    /// Converts long to bytes.
    /// </summary>
    /// <param name="value">The value.</param>
    /// <returns>Converted value.</returns>
    public static byte[] longToBytes(long value)
    {
        return BitConverter.longToBytes(value, true);
    }
}
