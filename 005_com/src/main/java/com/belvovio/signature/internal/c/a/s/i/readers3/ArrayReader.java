/*
 * Static helpers that read counted runs of 16-bit integers, floats or UTF-16LE text from a
 * BinaryReader, plus a converter from 16-bit code units to a String.
 */
package com.belvovio.signature.internal.c.a.s.i.readers3;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class ArrayReader {
    /**
     * Reads exactly length values in stream order; length 0 gives an empty array and reads
     * nothing.
     */
    public static short[] readShortArray(int length, BinaryReader reader) {
        short[] array = new short[length];
        for (int i = 0; i < array.length; i++) {
            array[i] = reader.readInt16();
        }
        return array;
    }

    public static float[] readFloatArray(int length, BinaryReader reader) {
        float[] array = new float[length];
        for (int i = 0; i < array.length; i++) {
            array[i] = reader.readSingle();
        }
        return array;
    }

    // length is in UTF-16 characters, two bytes each
    public static String readString(int length, BinaryReader reader) {
        byte[] bytes = reader.readBytes(length << 1);
        return Encoding.getLittleEndianUnicode().getString(bytes);
    }

    /**
     * Writes each value low byte first to match the little-endian decoder: 0x0041 becomes 0x41,
     * 0x00.
     */
    public static String shortsToString(short[] shorts) {
        byte[] bytes = new byte[shorts.length << 1];
        for (int i = 0; i < shorts.length; i++) {
            bytes[i << 1] = (byte) (shorts[i]);
            bytes[(i << 1) + 1] = (byte) (shorts[i] >> 8);
        }
        return Encoding.getLittleEndianUnicode().getString(bytes);
    }
}
