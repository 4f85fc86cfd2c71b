/*
 * Reads numbers from byte arrays and writes numbers out as byte arrays, passing the flag true to
 * BitConverterCore on every call. It also formats a byte range as text using the uppercase and
 * hyphen-separator options. The unsigned readers widen the result and mask it, so the sign bit
 * counts as magnitude.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.compat.dotnet.ms.core.util.BitConverterCore;

/**
 * Bit converter
 */
public class BitConverter {
    public static int toUInt16(byte[] value, int startIndex) {
        // startIndex << 3 multiplies the index by eight, so index 2 reaches the helper as 16.
        // Masking with 0xFFFF turns a read of -1 into 65535.
        return BitConverterCore.getShort(value, startIndex << 3, true) & 0xFFFF;
    }

    public static long toUInt32(byte[] value, int startIndex) {
        // Masking the widened int with 0xFFFFFFFFL turns -1 into 4294967295.
        return (long) BitConverterCore.getInt(value, startIndex << 3, true) & 0xFFFFFFFFL;
    }

    public static long toUInt64(byte[] value, int startIndex) {
        // Returns the same bits as toInt64. A Java long has no unsigned form, so values with the
        // top bit set come back negative.
        return BitConverterCore.getLong(value, startIndex << 3, true);
    }

    public static int toInt16(byte[] value, int startIndex) {
        return BitConverterCore.getShort(value, startIndex << 3, true);

    }

    public static int toInt32(byte[] value, int startIndex) {
        return BitConverterCore.getInt(value, startIndex << 3, true);
    }

    public static long toInt64(byte[] value, int startIndex) {
        return BitConverterCore.getLong(value, startIndex << 3, true);
    }

    public static float toSingle(byte[] value, int startIndex) {
        return BitConverterCore.getFloat(value, startIndex << 3, true);
    }

    public static double toDouble(byte[] value, int startIndex) {
        return BitConverterCore.getDouble(value, startIndex << 3, true);
    }


    public static byte[] getBytesDouble(double value) {
        return BitConverterCore.toArray(value, true);
    }

    public static byte[] getBytesSingle(float value) {
        return BitConverterCore.toArray(value, true);
    }

    public static byte[] getBytesUInt16(int value) {
        // Only the low 16 bits are kept, so 65535 and -1 write the same two bytes.
        return BitConverterCore.toArray((short) (value & 0xFFFF), true);
    }

    public static byte[] getBytesInt32(int value) {
        return BitConverterCore.toArray(value, true);
    }

    public static byte[] getBytesUInt32(long value) {
        return BitConverterCore.toArray((int) (value & 0xFFFFFFFFL), true);
    }

    public static byte[] getBytesInt64(long value) {
        return BitConverterCore.toArray(value, true);
    }

    public static byte[] getBytesUInt64(long value) {
        return BitConverterCore.toArray(value, true);
    }

    public static String toString(byte[] value) {
        return toString(value, 0);
    }

    public static String toString(byte[] value, int startIndex) {
        return toString(value, startIndex, value.length - startIndex);
    }

    public static String toString(byte[] value, int startIndex, int length) {
        // The slice is copied into its own array so format sees exactly length bytes; a length of
        // 0 formats an empty array.
        byte[] array = new byte[length];
        System.arraycopy(value, startIndex, array, 0, length);
        return BitConverterCore.format(array, BitConverterCore.CaseOption.UPPER,
            BitConverterCore.Separator.HYPHEN, false, BitConverterCore.Options.NONE);
    }
}
