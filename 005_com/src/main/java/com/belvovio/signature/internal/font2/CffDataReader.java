/*
 * Reads big-endian CFF data from the table stream of a FontStreamSource, treating every seek
 * position as relative to a fixed base offset. The constructor takes the stream and moves it to
 * that base. The read methods advance the shared stream and throw EndOfStreamException on short
 * data, except readBytes. dispose closes the stream only while the source still reports itself
 * valid. Because getPosition reports the raw stream position, its value is not reader-relative and
 * cannot be passed to seek as it is.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.EndOfStreamException;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.ext.core.lib.impl.types.TypeHelper;
import com.belvovio.signature.internal.ext.core.lib.ms.System.Disposable;
import com.belvovio.signature.internal.ext.core.lib.ms.System.SystemArray;

/// <summary>
/// A binary reader for CFF table data.
/// </summary>
class CffDataReader implements Disposable {
    private RandomAccessStream stream;
    private FontStreamSource source;
    private long offset;

    /// <summary>
    /// Creates a new CffDataReader instance.
    ///
    /// </summary>
    /// <param name="source">An object that supplies data streams for font parsing.</param><param name="offset">The offset added to every seek position.</param>
    public CffDataReader(FontStreamSource source, long offset) {
        this.stream = source.getTableSource();
        this.source = source;
        this.offset = offset;
        // Starts reading at the base offset rather than wherever the stream was left.
        seek(0);
    }

    public final RandomAccessStream getStream() {
        return stream;
    }

    /// <summary>
    /// Gets the current offset of the reader.
    ///
    /// </summary>
    public final long getPosition() {
        // This is the absolute stream position, so it already includes the base offset that seek
        // adds.
        return stream.getPosition();
    }

    /// <summary>
    /// Seeks to a new position in the data stream.
    ///
    /// </summary>
    /// <param name="newPosition">The reader-relative offset at which the stream is to be positioned.</param>
    public final void seek(long newPosition) {
        // Example: with offset 100, seek(8) moves the stream to absolute position 108.
        stream.seek(newPosition + offset, 0);
    }

    /// <summary>
    /// Reads a single byte.
    ///
    /// </summary>
    /// <returns>The byte value. If the end of the stream is
    ///             reached, an exception is thrown.</returns>
    public final byte readByte() {
        int value = stream.readByte();
        if (value == -1)
            throw new EndOfStreamException();
        return (byte) value;
    }

    /// <summary>
    /// Reads a big-endian 16 bit integer.
    ///
    /// </summary>
    /// <returns>The 16 bit integer.</returns>
    public final int readShort() {
        byte[] bs = new byte[2];
        int read = stream.read(bs, 0, bs.length);
        // Any read that returns fewer than two bytes, zero included, ends with
        // EndOfStreamException.
        if (read == 0 || read < 2) {
            throw new EndOfStreamException();
        }
        // The first byte becomes the high byte: bytes 0x01, 0x02 combine to 0x0102, which is 258.
        return TypeHelper.toUInt((TypeHelper.toInt(bs[0], 6) << 8) + TypeHelper.toInt(bs[1], 6), 9);
    }

    /// <summary>
    /// Reads an unsigned 16 bit integer.
    ///
    /// </summary>
    /// <returns>The unsigned 16 bit integer.</returns>
    public final int readUShort() {
        byte[] bs = new byte[2];
        int read = stream.read(bs, 0, bs.length);
        if (read == 0 || read < 2) {
            throw new EndOfStreamException();
        }
        return TypeHelper.toUInt((TypeHelper.toInt(bs[0], 6) << 8) + TypeHelper.toInt(bs[1], 6), 9);
    }

    /// <summary>
    /// Reads a single byte.
    ///
    /// </summary>
    /// <returns>The byte.</returns>
    public final byte readRawByte() {
        int value = stream.readByte();
        if (value == -1)
            throw new EndOfStreamException();
        return (byte) value;
    }

    /// <summary>
    /// Reads multiple bytes as a big-endian unsigned integer.
    ///
    /// </summary>
    /// <param name="bytes">The number of bytes to read.</param>
    /// <returns>Unsigned integer.</returns>
    public final int readUnsigned(int bytes) {
        int result = 0;

        // Each byte shifts the accumulated value left eight bits, so readUnsigned(3) over 0x01
        // 0x00 0x02 gives 0x010002; readUnsigned(0) returns 0 without reading.
        while (bytes-- > 0)
            result = result << 8 | TypeHelper.toInt(readByte(), 6);
        return result;
    }

    /// <summary>
    /// Reads an arbitrary number of bytes from this reader.
    ///
    /// </summary>
    /// <param name="byteCount">The number of bytes to read.</param>
    /// <returns>A byte array containing the requested data.</returns>
    public final byte[] readBytes(int byteCount) {
        byte[] buffer = new byte[byteCount];
        int read = getStream().read(buffer, 0, byteCount);
        // A short read is not an error here: the caller gets a smaller array holding only the
        // bytes read, so it must check the returned length.
        if (read != byteCount) {
            byte[] shortBuffer = new byte[read];
            SystemArray.copy(SystemArray.wrap(buffer), SystemArray.wrap(shortBuffer), read);
            return shortBuffer;
        }

        return buffer;
    }

    @Override
    public final void dispose() {
        // The stream is closed only while the source reports itself valid; otherwise dispose does
        // nothing.
        if (source.isValid()) {
            stream.close();
        }
    }
}
