package com.belvovio.signature.internal.shaded.vendor.imaging.internal.png;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageStreamException;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * PNG stream with Big Endian number read/write routines.
 */
public class PngDataStream extends OffsetStream {
    /**
     * Initializes a new instance of the <see cref="PngDataStream"/> class.
     *
     * @param baseStream
     *         The base stream.
     */
    public PngDataStream(ByteStream baseStream) {
        super(baseStream);
    }

    /**
     * Reads the unsigned short.
     */
    public int readUInt16() {
        byte[] data = new byte[2];
        // A single read call must fill the buffer. Any shorter result, including end of stream,
        // throws.
        int recordsRead = read(data, 0, data.length);
        if (recordsRead < data.length) {
            throw new ImageStreamException("Could not read data.");
        }
        // Big-endian: the first byte is the high byte, and the result lies between 0 and 65535.
        return ((int) (0xFF & data[0]) << 8) |
                (int) (0xFF & data[1]);
    }

    /**
     * Reads the int.
     */
    public int readInt32() {
        byte[] data = new byte[4];
        int recordsRead = read(data, 0, data.length);
        if (recordsRead < data.length) {
            throw new ImageStreamException("Could not read data.");
        }
        // Big-endian signed value; a stored value of 2^31 or more comes back negative.
        return ((data[0] & 0xFF) << 24) |
                ((data[1] & 0xFF) << 16) |
                ((data[2] & 0xFF) << 8) |
                (data[3] & 0xFF);
    }

    /**
     * Writes the uint32.
     *
     * @param value
     *         The value.
     */
    public void writeUInt32(long value) {
        byte[] buffer = new byte[4];
        // Only the low 32 bits of value are written, most significant byte first.
        buffer[0] = (byte) ((value >> 24) & 0xFF);
        buffer[1] = (byte) ((value >> 16) & 0xFF);
        buffer[2] = (byte) ((value >> 8) & 0xFF);
        buffer[3] = (byte) (value & 0xFF);
        write(buffer, 0, buffer.length);
    }
}
