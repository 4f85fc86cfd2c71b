/*
 * Static wrappers that convert between primitive values and byte arrays. readUInt16 decodes its
 * two bytes inline, while every other reader and writer delegates to ByteConverter and passes the
 * flag true.
 */
package com.belvovio.signature.internal.arrays;

import com.belvovio.signature.internal.compat.dotnet.base.system.conversion.ByteConverter;

/**
 * Every reader but readUInt16 passes index << 3 to ByteConverter, i.e. eight times the index, e.g. index 2 is
 * passed as 16.
 */
public class BitConverter
{
    public static int readUInt16(byte[] value, int index)
    {
        // Combines the two bytes at index as a little-endian value, giving 0..65535.
        return (value[index] & 0xFF) | ((value[index + 1] & 0xFF) << 8);
    }

    public static long readUInt32(byte[] value, int index)
    {
        // Masking into a long gives an unsigned result from 0 to 4294967295.
        return ByteConverter.readUInt32(value, index << 3, true) & 0xFFFFFFFFL;
    }

    public static long readInt64(byte[] value, int index)
    {
        return ByteConverter.readInt64(value, index << 3, true);
    }

    public static int readInt32(byte[] value, int index)
    {
        return ByteConverter.readInt32(value, index << 3, true);
    }

    public static int readInt32Alt(byte[] value, int index)
    {
        // Returns the ByteConverter.readUInt32 result as an int, without the mask that readUInt32
        // applies.
        return ByteConverter.readUInt32(value, index << 3, true);
    }

    public static long readInt64Alt(byte[] value, int index)
    {
        // Makes the same ByteConverter call with the same arguments as readInt64, so both return
        // the same value.
        return ByteConverter.readInt64(value, index << 3, true);
    }

    public static float readSingle(byte[] value, int index)
    {
        return ByteConverter.readSingle(value, index << 3, true);
    }

    public static double readDouble(byte[] value, int index)
    {
        return ByteConverter.readDouble(value, index << 3, true);
    }

    public static byte[] getBytesDouble(double value)
    {
        return ByteConverter.getBytesDouble(value, true);
    }

    public static byte[] getBytesSingle(float value)
    {
        return ByteConverter.getBytesSingle(value, true);
    }

    public static byte[] getBytesInt16(short value)
    {
        return ByteConverter.getBytesInt16(value, true);
    }

    public static byte[] getBytesUInt16(int value)
    {
        // Keeps only the low 16 bits, so 65535 and -1 both become the short -1 and give the same
        // bytes.
        return ByteConverter.getBytesInt16((short)(value & 0xFFFF), true);
    }

    public static byte[] getBytesInt32(int value)
    {
        return ByteConverter.getBytesInt32(value, true);
    }

    public static byte[] getBytesUInt32(long value)
    {
        // Keeps only the low 32 bits before narrowing to int; e.g. 4294967295 becomes -1.
        return ByteConverter.getBytesInt32((int)(value & 0xFFFFFFFFL), true);
    }

    public static byte[] getBytesInt64(long value)
    {
        return ByteConverter.getBytesInt64(value, true);
    }
}
