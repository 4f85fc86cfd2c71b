package com.belvovio.signature.internal.c.a.s.i.fontrender;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.compression.DeflateStream;
import com.belvovio.signature.internal.c.a.s.i.compression.ZlibStream;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;

/**
 * Compresses and decompresses data with the selected compression method.
 */
public class CompressedStreams {

    /**
     * Inflates the specified binary data.
     * @param data Input to inflate
     * @param uncompressedDataHint Expected decompressed buffer size hint, or 0 to use the compressed length.
     * @param compressionAlgorithm Compression algorithm identifier.
     * @return Inflated data
     */
    public static byte[] decompressBytes(byte[] data, int uncompressedDataHint, int compressionAlgorithm) {
        // The wrapper over data is disposed even when decompression throws.
        MemoryStream sourceStream = new MemoryStream(data);
        try {
            return decompressStream(sourceStream, uncompressedDataHint, compressionAlgorithm);
        } finally {
            sourceStream.dispose();
        }
    }

    /**
     * Inflates the specified binary data.
     * @param source Input to inflate
     * @param uncompressedDataHint Expected decompressed buffer size hint, or 0 to use the compressed length.
     * @param compressionAlgorithm Compression algorithm identifier.
     * @return Inflated data
     */
    public static byte[] decompressStream(RandomAccessStream source, int uncompressedDataHint, int compressionAlgorithm) {
        // A hint of 0 sizes the output buffer to the compressed length; the hint only sets the
        // starting size of the buffer.
        if (uncompressedDataHint == 0)
            uncompressedDataHint = (int) source.getLength();

        MemoryStream destination = new MemoryStream(uncompressedDataHint);
        // Access 1 is the read-side mode used here, and access 0 is the write-side mode used when
        // compressing.
        RandomAccessStream decompressedStream = wrapCompressionMethod(compressionAlgorithm, source, 1);
        try {
            // The decompressing wrapper is disposed even if copying fails.
            CodecUtils.copyStream(decompressedStream, destination);
        } finally {
            decompressedStream.dispose();
        }

        return destination.toArray();
    }

    /**
     * Deflates the specified binary data.
     * @param data Input to deflate
     * @param compressionAlgorithm Compression algorithm identifier.
     * @return Deflated data
     */
    public static byte[] compressBytes(byte[] data, int compressionAlgorithm) {
        MemoryStream source = new MemoryStream(data);
        try {
            return compressStream(source, compressionAlgorithm);
        } finally {
            source.dispose();
        }
    }


    /**
     * Deflates the specified binary data.
     * @param source Input to deflate
     * @param compressionAlgorithm Compression algorithm identifier.
     * @return Deflated data
     */
    public static byte[] compressStream(RandomAccessStream source, int compressionAlgorithm) {
        MemoryStream destination = new MemoryStream();
        try {
            transferCompressed(source, destination, compressionAlgorithm);
            return destination.toArray();
        } finally {
            destination.dispose();
        }
    }

    /**
     * Deflates the data of <code>source</code> into <code>destination</code>.
     * @param source Input to deflate
     * @param destination Destination where to place compressed data
     * @param compressionAlgorithm Compression algorithm identifier.
     * @return The number of bytes written into <code>destination</code>
     */
    public static int transferCompressed(RandomAccessStream source, RandomAccessStream destination, int compressionAlgorithm) {
        // Reads the position before wrapping, so the result counts only the bytes this call adds.
        int initialPosition = (int) destination.getPosition();
        RandomAccessStream stream = wrapCompressionMethod(compressionAlgorithm, destination, 0);
        try {
            CodecUtils.copyStream(source, stream);
        } finally {
            // The wrapper is disposed before the end position is read, because a compressor may
            // hold buffered output until it is closed.
            stream.dispose();
        }
        // E.g. with destination at 100 before the call and 160 after it, the result is 60.
        return (int) destination.getPosition() - initialPosition;
    }

    /**
     * Writes the compressed representation of <code>source</code> according to <code>compressionAlgorithm</code>.
     * @param source          The array of bytes to write into <code>destination</code>
     * @param offset          The zero-based byte offset in <code>source</code> at which to begin.
     * @param count           The number of bytes to be written to the current stream.
     * @param destination     Destination where to place compressed data
     * @param compressionAlgorithm A compression algorithm
     * @return The number of bytes written into <code>destination</code>
     */
    public static int writeCompressed(byte[] source, int offset, int count, RandomAccessStream destination, int compressionAlgorithm) {
        int initialPosition = (int) destination.getPosition();
        // Same as transferCompressed, except that it writes only count bytes of source starting at
        // offset.
        RandomAccessStream stream = wrapCompressionMethod(compressionAlgorithm, destination, 0);
        try {
            stream.write(source, offset, count);
        } finally {
            stream.dispose();
        }

        return (int) destination.getPosition() - initialPosition;
    }

    /**
     * Selects raw Deflate for 0 and zlib-framed Deflate for 1. Any other value throws
     * InvalidOperationException2.
     */
    private static RandomAccessStream wrapCompressionMethod(int compressionAlgorithm, RandomAccessStream source, int access) {
        switch (compressionAlgorithm) {
            case 0:
                return new DeflateStream(source, access, true);
            case 1:
                return new ZlibStream(source, access, true);
            default:
                throw new InvalidOperationException2("Unknown compression method specified.");
        }
    }
}
