/*
 * Static helpers that read fixed-count arrays of shorts, ints and floats from a BinaryReader.
 * Others skip the stream ahead to an alignment boundary or decode little-endian UTF-16 text from
 * the stream, from a byte buffer or from an array of 16-bit units.
 */
package com.belvovio.signature.internal.c.a.i.internal.readers;

import com.belvovio.signature.internal.shaded.vendor.imaging.internal.binary.BinaryReader;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.types.TypeHelper;

import java.nio.charset.StandardCharsets;

public class ArrayReader {
    public static short[] readShortArray(int count, BinaryReader reader) {
        short[] arr = new short[count];
        for (int i = 0; i < arr.length; i++)
            arr[i] = reader.readShort();
        return arr;
    }

    public static int[] readIntArray(int count, BinaryReader reader) {
        int[] arr = new int[count];
        for (int i = 0; i < arr.length; i++)
            arr[i] = reader.readInt();
        return arr;
    }

    /**
     * Example: position 10 and alignment 4 give offset 2, so it seeks 2 bytes to 12. An aligned
     * position does not move, and alignment 0 throws ArithmeticException from the remainder.
     */
    public static void alignStream(BinaryReader reader, int alignment) {
        int offset = (int) (reader.getStream().getPosition() % alignment);
        // origin 1: relative to the current position
        if (offset > 0)
            reader.getStream().seek(alignment - offset, 1);
    }

    public static float[] readFloatArray(int count, BinaryReader reader) {
        float[] arr = new float[count];
        for (int i = 0; i < arr.length; i++)
            arr[i] = reader.readFloat();
        return arr;
    }

    /**
     * count is in 16-bit code units, so twice that many bytes are read.
     */
    public static String readString(int count, BinaryReader reader) {
        final byte[] buffer = reader.readBytes(count << 1);
        return new String(buffer, StandardCharsets.UTF_16LE);
    }

    /**
     * Decodes up to the first even-aligned pair of bytes that both map to zero, or up to the whole
     * buffer when there is no such pair.
     */
    public static String readUnicodeString(byte[] buffer) {
        // The default is rounded down to an even length, so an odd trailing byte is dropped.
        // Example: 7 bytes gives 6.
        int pos = buffer.length & ~1;
        for (int i = 0; i < buffer.length - 1; i += 2) {
            if (TypeHelper.toInt(buffer[i], 6) != 0 || TypeHelper.toInt(buffer[i + 1], 6) != 0)
                continue;
            else {
                pos = i;
                break;
            }
        }

        return new String(buffer, 0, pos, StandardCharsets.UTF_16LE);
    }

    /**
     * Writes each short low byte first to match UTF-16LE. Example: 0x0041 becomes 0x41, 0x00,
     * which decodes to "A".
     */
    public static String shortsToString(short[] input) {
        final byte[] buffer = new byte[input.length << 1];
        for (int i = 0; i < input.length; i++) {
            buffer[i << 1] = (byte) input[i];
            buffer[(i << 1) + 1] = (byte) (input[i] >> 8);
        }

        return new String(buffer, StandardCharsets.UTF_16LE);
    }
}
