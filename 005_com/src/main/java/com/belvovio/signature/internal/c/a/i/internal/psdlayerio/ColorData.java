/*
 * Reads and writes the color data section as an opaque block. load takes a four-byte big-endian
 * length followed by that many bytes, and save writes the same length prefix and bytes back, so a
 * loaded section round-trips unchanged. The bytes are held as they are and never interpreted here.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayerio;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageSizeException;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;

/**
 Represents a Color Data section of psd file
 */
public class ColorData {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    /**
     * A null value is replaced by an empty array, so save can always write data.length.
     */
    public void setData(byte[] value) {
        if (value != null) {
            data = value;
        } else {
            data = new byte[0];
        }
    }

    public ColorData() {
        data = new byte[0];
    }

    /**
     Loads psd palette.

     @param stream The stream.
     @return Palette object.
     */
    public static ColorData load(OffsetStream stream) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }

        ColorData PaletteDestuffered = new ColorData();
        int colorDataSize = 4;
        byte[] colordatarer = new byte[colorDataSize];
        if (stream.read(colordatarer) != colordatarer.length) {
            throw new ImageSizeException(
                    "Cannot read ColorData section. There is not enough bytes to read from.");
        }

        int len = BigEndianConverter.readInt(colordatarer, 0);
        // Negative lengths are rejected before any allocation, while a zero length yields an empty
        // array.
        if (len < 0) {
            throw new ImageSizeException(
                    "Cannot read ColorData section. The section length is not valid.");
        }
        PaletteDestuffered.data = readSection(stream, len);

        return PaletteDestuffered;
    }

    private static byte[] readSection(OffsetStream stream, int len) {
        // Reading in chunks of at most 65536 bytes means a large declared length is not allocated
        // in full before its bytes are known to exist. For example, a length of 70000 reads 65536
        // and then 4464 bytes, and a short read at either step throws.
        java.io.ByteArrayOutputStream result = new java.io.ByteArrayOutputStream(Math.min(len, 65536));
        int remaining = len;
        while (remaining > 0) {
            byte[] chunk = new byte[Math.min(remaining, 65536)];
            if (stream.read(chunk) != chunk.length) {
                throw new ImageSizeException(
                        "Cannot read ColorData section. There is not enough bytes to read from.");
            }
            result.write(chunk, 0, chunk.length);
            remaining -= chunk.length;
        }
        return result.toByteArray();
    }

    /**
     Saves palette into stream.

     @param stream The stream.
     */
    public void save(OffsetStream stream) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }
        stream.write(BigEndianConverter.intToBytes(data.length));
        stream.write(data);
    }
}
