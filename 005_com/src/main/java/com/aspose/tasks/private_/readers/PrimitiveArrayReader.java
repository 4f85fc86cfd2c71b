/*
 * Reads counted runs of 16-bit integers and floats from a BinaryReader, and converts two-byte
 * units to strings with the encoding from EncodingProvider.
 */
package com.aspose.tasks.private_.readers;

import com.aspose.tasks.private_.encoding.EncodingProvider;
import com.aspose.tasks.private_.io.BinaryReader;

public class PrimitiveArrayReader {
    /**
     * Consumes exactly count × 2 bytes. A count of 0 reads nothing and returns an empty array; a
     * negative count fails at array creation, before any read.
     */
    public static short[] readShorts(int count, BinaryReader reader) {
        short[] array = new short[count];

        for (int i = 0; i < array.length; i++) {
            array[i] = reader.readInt16();
        }

        return array;
    }

    public static float[] readFloats(int count, BinaryReader reader) {
        float[] array = new float[count];

        for (int i = 0; i < array.length; i++) {
            array[i] = reader.readSingle();
        }

        return array;
    }

    public static String readString(int count, BinaryReader reader) {
        // count is in two-byte units, so count 5 reads 10 bytes before decoding.
        byte[] buffer = reader.readBytes(count << 1);
        return EncodingProvider.getEncoding().getString(buffer);
    }

    public static String encodeShorts(short[] data) {
        byte[] buffer = new byte[data.length << 1];
        for (int i = 0; i < data.length; i++) {
            // Low byte first, then high byte: 0x1234 becomes 0x34, 0x12, the same
            // two-bytes-per-unit layout that readString decodes.
            buffer[i << 1] = (byte) data[i];
            buffer[(i << 1) + 1] = (byte) (data[i] >> 8);
        }

        return EncodingProvider.getEncoding().getString(buffer);
    }
}
