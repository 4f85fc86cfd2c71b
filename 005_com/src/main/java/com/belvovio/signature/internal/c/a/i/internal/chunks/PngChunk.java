package com.belvovio.signature.internal.c.a.i.internal.chunks;

import com.belvovio.signature.internal.shaded.vendor.imaging.internal.checksum.Crc32;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.types.TypeHelper;

/**
 * Represents PNG chunk.
 */
public abstract class PngChunk {
    /**
     * Writes the chunk using specified stream.
     *
     * @param stream
     *         The stream.
     */
    public void writeTo(PngDataStream stream) {
        // buildData returns the 4-byte chunk type followed by the body. The length field counts
        // only the body, hence data.length - 4, while the CRC covers the whole array.
        byte[] data = buildData();
        int crc = Crc32.compute(data, data.length);
        // Write data length
        stream.writeUInt32(TypeHelper.convertToLong(Long.valueOf(data.length - 4L), 11));
        // Write chunk type + data
        stream.write(data, 0, data.length);
        // Write CRC value
        stream.writeUInt32(TypeHelper.convertToLong(Integer.valueOf(crc), 9));
    }

    /**
     * Writes the chunk using specified stream.
     *
     * @param stream
     *         The stream.
     * @param data
     *         Data to write, starting with the chunk marker
     * @param length
     *         Length of data fragment
     */
    public static void writeChunk(PngDataStream stream, byte[] data, int length) {
        // Only the first length bytes are used. Length includes the 4-byte type, so it must be at
        // least 4.
        int crc = Crc32.compute(data, length);
        // Write data length
        stream.writeUInt32(TypeHelper.convertToLong(Long.valueOf(length - 4L), 11));
        // Write chunk type + data
        stream.write(data, 0, length);
        // Write CRC value
        stream.writeUInt32(TypeHelper.convertToLong(Integer.valueOf(crc), 9));
    }

    /**
     * Builds the chunk data.
     */
    protected abstract byte[] buildData();
}
