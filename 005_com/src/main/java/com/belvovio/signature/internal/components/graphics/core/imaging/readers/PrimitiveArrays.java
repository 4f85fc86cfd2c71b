/*
 * Reads fixed-length arrays of 16-bit integers, floats or two-byte characters from a FillFormat
 * record. It also turns a short array into a String using the same Unicode decoder.
 */
package com.belvovio.signature.internal.components.graphics.core.imaging.readers;

import com.belvovio.signature.internal.components.graphics.core.imaging.io.FillFormat;
import com.belvovio.signature.internal.components.graphics.core.imaging.text.Encodings;

public class PrimitiveArrays {

    /**
     * Reads length values in order; length 0 returns an empty array without touching the record.
     */
    public static short[] readShortArray(int length, FillFormat record) {
        short[] shorts = new short[length];
        for (int i = 0; i < shorts.length; i++) {
            shorts[i] = record.readInt16();
        }
        return shorts;
    }

    public static float[] readFloatArray(int length, FillFormat record) {
        float[] floats = new float[length];
        for (int i = 0; i < floats.length; i++) {
            floats[i] = record.readSingle();
        }
        return floats;
    }

    /**
     * length counts characters, so length << 1 bytes are read; length 3 consumes 6 bytes.
     */
    public static String readString(int length, FillFormat record) {
        byte[] bytes = record.readBytes(length << 1);
        return Encodings.getUnicode().getString(bytes);
    }

    public static String shortsToString(short[] chars) {
        // low byte first for each 16-bit character
        byte[] bytes = new byte[chars.length << 1];
        for (int i = 0; i < chars.length; i++) {
            // For 0x0141 this stores 0x41 and then 0x01; the byte cast keeps only the low 8 bits.
            bytes[i << 1] = (byte) chars[i];
            bytes[(i << 1) + 1] = (byte) (chars[i] >> 8);
        }
        return Encodings.getUnicode().getString(bytes);
    }
}
