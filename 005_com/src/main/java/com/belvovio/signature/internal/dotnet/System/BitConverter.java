/*
 * Converts between byte arrays and primitive numbers, and renders bytes as upper-case,
 * hyphen-separated text, by handing each call to BitConverterCore with true as the final flag.
 * Readers take an array and a start index and return a value; writers return whatever array
 * BitConverterCore builds for the value. The three hyphen-string methods narrow to an index and
 * length, copy that slice, and format only the copy.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.parsing.BitConverterCore;

/**
 * Every reader but toUInt16, which copies its two bytes first, multiplies startIndex by 8 (<< 3)
 * before calling BitConverterCore; index 2 becomes 16. A startIndex of 268,435,456 or more
 * overflows int when shifted.
 */
public class BitConverter {
    public static int toUInt16(byte[] value, int startIndex) {
        // The two bytes go into a zeroed four-byte buffer so that the 32-bit read at index 0 stays
        // inside it; arraycopy throws if fewer than two bytes remain after startIndex.
        byte[] padded = new byte[4];
        System.arraycopy(value, startIndex, padded, 0, 2);
        // The mask keeps the low 16 bits of the result, so the value is always in 0..65535.
        return BitConverterCore.getInt32(padded, 0, true) & 0xFFFF;
    }

    public static long toUInt32(byte[] value, int startIndex) {
        long integer = BitConverterCore.getInt32Alt(value, startIndex << 3, true);
        // Masking turns the signed int into its unsigned value in a long, e.g. -1 becomes
        // 4294967295.
        return integer & 0xFFFFFFFFL;
    }

    public static long toInt64(byte[] value, int startIndex) {
        return BitConverterCore.getInt64(value, startIndex << 3, true);
    }

    public static int toInt32(byte[] value, int startIndex) {
        return BitConverterCore.getInt32(value, startIndex << 3, true);
    }

    public static int toInt32Alt(byte[] value, int startIndex) {
        return BitConverterCore.getInt32Alt(value, startIndex << 3, true);
    }

    public static long toInt64Alt(byte[] value, int startIndex) {
        // Makes the same call as toInt64, so both return the same value for the same input.
        return BitConverterCore.getInt64(value, startIndex << 3, true);
    }

    public static float toSingle(byte[] value, int startIndex) {
        return BitConverterCore.getSingle(value, startIndex << 3, true);
    }

    public static double toDouble(byte[] value, int startIndex) {
        return BitConverterCore.getDouble(value, startIndex << 3, true);
    }

    public static byte[] getBytesDouble(double value) {
        return BitConverterCore.getBytes(value, true);
    }

    public static byte[] getBytesSingle(float value) {
        return BitConverterCore.getBytes(value, true);
    }

    public static byte[] getBytesInt16(short value) {
        return BitConverterCore.getBytes(value, true);
    }

    public static byte[] getBytesUInt16(int value) {
        // Only the low 16 bits survive: 65537 gives the bytes of 1, and 65535 becomes (short) -1,
        // whose bytes are the same.
        return BitConverterCore.getBytes((short) (value & 0xffff), true);
    }

    public static byte[] getBytesInt32(int value) {
        return BitConverterCore.getBytes(value, true);
    }

    public static byte[] getBytesUInt32(long value) {
        // Only the low 32 bits are kept before the narrowing cast, e.g. 4294967296 gives the bytes
        // of 0.
        return BitConverterCore.getBytes((int) (value & 0xffffffffL), true);
    }

    public static byte[] getBytesInt64(long value) {
        return BitConverterCore.getBytes(value, true);
    }

    public static byte[] getBytesUInt64(long value) {
        // The long is passed unchanged, so the bytes are identical to getBytesInt64 for the same
        // value.
        return BitConverterCore.getBytes(value, true);
    }

    public static String toHyphenString(byte[] bytes) {
        return toHyphenStringFrom(bytes, 0);
    }

    public static String toHyphenStringFrom(byte[] bytes, int index) {
        // The range runs to the end of the array; an index equal to bytes.length gives an empty
        // range.
        return toHyphenStringRange(bytes, index, bytes.length - index);
    }

    public static String toHyphenStringRange(byte[] bytes, int index, int length) {
        // A negative length throws here, and an index or length that runs past the array makes
        // arraycopy throw.
        byte[] copyOfRange = new byte[length];
        System.arraycopy(bytes, index, copyOfRange, 0, length);
        return BitConverterCore.formatBytes(
                copyOfRange,
                BitConverterCore.Casing.UPPER_CASE,
                BitConverterCore.Separator.HYPHEN,
                false,
                BitConverterCore.Options.NONE);
    }
}
