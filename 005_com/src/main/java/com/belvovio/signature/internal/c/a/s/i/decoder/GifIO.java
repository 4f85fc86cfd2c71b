package com.belvovio.signature.internal.c.a.s.i.decoder;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.palette.ArrayOps;
import com.belvovio.signature.internal.c.a.s.i.errors.CodecException;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ArgbColors;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IndexedPalette;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

/**
 * Contains methods used for GIF image save/load.
 *
 */
public class GifIO {
    /**
     * Loads palette from specified stream.
     *
     * @param stream  The stream to read from. Cannot be <c>null</c>.
     * @param palSize The expected size of the palette. Cannot be less than 1.
     * @return The created pallete.
     * @exception ArgumentNullException2 If 'stream' is <c>null</c>.
     * @exception CodecException If there are not enough bytes in the stream.
     */
    public static PaletteReader readPalette(OffsetStream stream, int palSize) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }

        // Zero or negative sizes are refused before any allocation or read.
        if (palSize <= 0) {
            throw new NotSupportedException("palSize");
        }

        // Each entry takes three bytes, in red, green, blue order; a 256-entry palette needs 768
        // bytes.
        int palBufferSize = 3 * palSize;
        int[] result = ArrayOps.newIntArray(palSize);

        byte[] palBuffer = new byte[palBufferSize];
        // If fewer than 3 * palSize bytes come back, the whole load fails and no partial palette
        // is returned.
        if (palBufferSize != stream.readBuffer(palBuffer)) {
            throw new CodecException("Cannot load palette. Not enough bytes to read from the stream.");
        }

        for (int i = 0; i < palSize; i++) {
            // Masking with 0xFF turns signed bytes into 0-255 channel values.
            result[i] = ArgbColors.toArgb(ArgbColors.fromRgb(palBuffer[3 * i] & 0xFF, palBuffer[3 * i + 1] & 0xFF, palBuffer[3 * i + 2] & 0xFF));
        }

        return new IndexedPalette(result);
    }

    /**
     * Writes palette to specified stream.
     *
     * @param stream  The stream to write to. Cannot be <c>null</c>.
     * @param palette The palette to save. Cannot be <c>null</c>.
     * @exception ArgumentNullException2 If 'stream' or 'palette' is <c>null</c>.
     */
    public static void writePalette(OffsetStream stream, PaletteReader palette) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }

        if (palette == null) {
            throw new ArgumentNullException2("palette");
        }

        // Each int is treated as a packed color. Only bits 16-23, 8-15 and 0-7 are written, so the
        // top byte is dropped.
        int[] col = palette.getLengths();
        // Writes exactly as many entries as the array holds; no padding to a power of two is added
        // here.
        byte[] palBuffer = new byte[col.length * 3];
        int index = 0;
        for (int i = 0; i < col.length; i++) {
            int c = col[i];
            byte r = (byte) ((c >> 16) & 0xFF);
            byte g = (byte) ((c >> 8) & 0xFF);
            byte b = (byte) ((c) & 0xFF);
            palBuffer[index++] = r;
            palBuffer[index++] = g;
            palBuffer[index++] = b;
        }

        stream.writeBytes(palBuffer);
    }

    /**
     * Loads number of bytes from the stream.
     *
     * @param streamContainer The stream to load bytes from.
     * @param count           The count of the bytes to load.
     * @return Loaded array of bytes.
     * @exception CodecException Array cannot be read from the stream because there is not enough
     * bytes in the stream.
     */
    public static byte[] readBytes(OffsetStream streamContainer, int count) {
        if (streamContainer == null) {
            throw new ArgumentNullException2("streamContainer");
        }

        // A negative count makes the array allocation throw before anything is read.
        byte[] bytes = new byte[count];
        if (streamContainer.readBuffer(bytes) != count) {
            throw new CodecException("Cannot load data. There is not enough bytes to read from stream.");
        }

        return bytes;
    }

    /**
     * Writes collection of bytes to specified stream. Collection is represented as a chain of sub-blocks with size up
     * to 255 bytes.
     *
     * @param data    The data to write.
     * @param stream  The target stream.
     */
    public static void writeSubBlocks(byte[] data, RandomAccessStream stream) {
        if (data != null) {
            // Each chunk is a length byte followed by up to 255 data bytes. For example, 600 bytes
            // go out as chunks of 255, 255 and 90, then the zero terminator: 604 bytes in total.
            int n = 0;

            while (n < SystemArray.wrap(data).getLength()) {
                int count = MathUtils.minInt(255, SystemArray.wrap(data).getLength() - n);
                stream.writeByte((byte) count);
                stream.write(data, n, count);

                n += count;
            }
        }

        // The terminator is written even for null or empty data, which then becomes a single zero
        // byte.
        stream.writeByte((byte) 0);
    }

    /**
     * Loads collection of bytes from specified stream. Collection is represented as a chain of sub-blocks with size up
     * to 255 bytes.
     *
     * @param stream The source stream.
     * @return Loaded data.
     */
    public static byte[] readSubBlocksFromStream(OffsetStream stream) {
        return readSubBlocks(stream.getBaseStream());
    }

    /**
     * Loads collection of bytes from specified stream. Collection is represented as a chain of sub-blocks with size up
     * to 255 bytes.
     *
     * @param stream The source stream.
     * @return Loaded data.
     * @exception CodecException If there are not enough bytes in the stream.
     */
    public static byte[] readSubBlocks(RandomAccessStream stream) {
        // This works in two passes. The first skips over each sub-block to total the sizes, so the
        // result array is sized once. The stream then returns here and the second pass reads the
        // data.
        long currentPosition = stream.getPosition();

        int blockSize = stream.readByte();
        int totalSize = 0;

        while (blockSize != 0) {
            totalSize += blockSize;

            stream.seek(blockSize, 1);
            blockSize = stream.readByte();
            if (blockSize == -1) {
                return new byte[]{0};
            }
        }

        byte[] data = new byte[totalSize];
        stream.seek(currentPosition, 0);

        int n = 0;
        // The block sizes are read a second time and must match the first pass, otherwise the copy
        // would not fill exactly totalSize bytes.
        while (n < totalSize) {
            int size = stream.readByte();
            if (stream.read(data, n, size) != size) {
                throw new CodecException("Cannot load application data. There is not enough bytes to read from stream.");
            }

            n += size;
        }

        // Leaves the stream just past the zero terminator.
        stream.readByte(); //read terminator

        return data;
    }
}
