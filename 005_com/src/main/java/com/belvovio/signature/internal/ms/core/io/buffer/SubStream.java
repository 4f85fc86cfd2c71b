package com.belvovio.signature.internal.ms.core.io.buffer;

import com.belvovio.signature.internal.vendor.engine.ms.convert.ArgumentNullException;
import com.belvovio.signature.internal.vendor.engine.ms.convert.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.c.a.ms.convert.IntFormatter;
import com.belvovio.signature.internal.vendor.engine.ms.convert.InvalidArgumentException;
import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.vendor.engine.ms.convert.io.DataStream;

/**
 * Represents the sub stream
 */
public class SubStream extends StreamBase {
    //region Fields
    private final DataStream baseStream;
    /**
     * Offset in the base stream that this view treats as position zero; every position and length
     * below is shifted by it.
     */
    private final long startPosition;
    private final boolean closeBaseStream;

    //endregion

    //region Constructors

    /**
     * Initializes a new instance of the <see cref="SubStream" /> class.
     *
     * @param stream             The stream.
     */
    public SubStream(DataStream stream) {
        this(stream, false);
    }

    /**
     * Initializes a new instance of the <see cref="SubStream" /> class.
     *
     * @param stream             The stream.
     * @param closeBaseStream If set to <c>true</c> the base stream will be closed during current stream close.
     */
    public SubStream(DataStream stream, boolean closeBaseStream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        this.baseStream = stream;
        this.closeBaseStream = closeBaseStream;
        // Captured once, so moving the base stream later does not move the origin. Example: base
        // at 100 here means a later base position of 130 reads as 30.
        this.startPosition = this.baseStream.getPosition();
    }

    //endregion

    //region Properties

    /**
     * Gets the position of this stream.
     *
     * @return the position of this stream.
     */
    public long getPosition() {
        verifyNotDisposed();
        // Base position minus the origin. A base stream moved before the origin gives a negative
        // value.
        return baseStream.getPosition() - startPosition;
    }

    /**
     * Sets the position of this stream.
     *
     * @param value The value to set.
     */
    public void setPosition(long value) {
        verifyNotDisposed();
        // Maps a view position to a base position. Example: origin 100, value 10 gives base
        // position 110.
        baseStream.setPosition(value + startPosition);
    }

    /**
     * Gets the underlying stream.
     *
     * @return the underlying stream.
     */
    public DataStream getUnderlyingStream() {
        verifyNotDisposed();
        return baseStream;
    }

    /**
     * Gets the length of this stream.
     *
     * @return the length of this stream.
     */
    public long getLength() {
        verifyNotDisposed();
        // Bytes before the origin are not counted. Example: base length 500, origin 100 gives 400.
        return baseStream.getLength() - startPosition;
    }

    /**
     * Sets the length of this stream.
     *
     * @param value The value to set.
     */
    public void setLength(long value) {
        verifyNotDisposed();
        // The requested length is shifted by the origin, so the base length becomes value +
        // origin.
        baseStream.setLength(value + startPosition);
    }

    //endregion

    //region Methods

    public static DataStream getUnderlyingStreamOf(SubStream stream) {
        // A null argument yields null instead of an exception.
        DataStream baseStream = null;
        if (stream != null) {
            baseStream = stream.baseStream;
        }
        return baseStream;
    }

    /**
     * Writes a block of bytes to this stream using data from a buffer.
     *
     * @param buffer The buffer.
     */
    public void write(byte[] buffer) {
        verifyNotDisposed();
        if (buffer == null) {
            throw new ArgumentNullException("bytes");
        }

        baseStream.write(buffer, 0, buffer.length);
    }

    /**
     * Writes a byte to the current position in the stream and advances the position within this stream by one byte.
     *
     * @param value The value.
     */
    public void writeByte(byte value) {
        verifyNotDisposed();
        baseStream.writeByte(value);
    }

    /**
     * When overridden in a derived class, reads a sequence of bytes from the
     * current stream and advances the position within the stream by
     * the number of bytes read.
     *
     * @param buffer The buffer.
     * @return The total number of bytes read into the buffer.
     */
    public int read(byte[] buffer) {
        verifyNotDisposed();
        if (buffer == null) {
            throw new ArgumentNullException("bytes");
        }

        return baseStream.read(buffer, 0, buffer.length);
    }

    /**
     * Converts the stream data to the array of bytes.
     *
     * @return the buffer of bytes that represents the stream data.
     */
    public byte[] toBytes() {
        verifyNotDisposed();
        return toBytes(0, getLength());
    }

    /**
     * Converts the stream data to bytes, started at the given position, for the given number of bytes.
     *
     * @param position   The start reading position.
     * @param bytesCount The number of bytes to read.
     * @return the buffer of bytes that represents the stream data.
     */
    public byte[] toBytes(long position, long bytesCount) {
        verifyNotDisposed();

        // Position must lie in [0, length), so a zero-length view always throws here, even for a
        // zero count.
        if (position >= getLength() || position < 0) {
            throw new ArgumentOutOfRangeException("position", "The starting position is out of stream bounds.");
        }

        if (bytesCount > getLength()) {
            throw new ArgumentOutOfRangeException("bytesCount", "The stream does not contain so many bytes.");
        }

        // Rejects a range ending past the view end. Example: length 10, position 8, count 3 fails.
        if (bytesCount + position > getLength() && bytesCount > 0) {
            throw new InvalidArgumentException("Reading so many bytes will cause passing the stream end.");
        }

        // A non-seekable base cannot be repositioned, so it must already be at the requested
        // position.
        if (baseStream.canSeek()) {
            setPosition(position);
        } else {
            if (getPosition() != position) {
                throw new IllegalStateException("Cannot seek to the desired position. The stream does not support seeking.");
            }
        }

        byte[] buffer = new byte[(int) bytesCount];
        long currentPosition = 0L;
        // Copies in chunks of at most 4096 bytes until the requested count has been read.
        byte[] readBuffer = new byte[4096];
        long remainingBytes = bytesCount;
        int bytesRead;
        while (remainingBytes > 0) {
            bytesRead = (int) MathHelper.min(readBuffer.length, remainingBytes);
            // Any short read aborts the whole copy. A partial read is not retried.
            if (baseStream.read(readBuffer, 0, bytesRead) != bytesRead) {
                throw new IllegalStateException(Strings.concat(new String[]{"Copy operation cannot complete. Cannot read ",
                        IntFormatter.toString(bytesRead), " bytes."}));
            }
            ArrayConverter.copy(ArrayConverter.wrap(readBuffer), 0L, ArrayConverter.wrap(buffer), currentPosition, bytesRead);
            // After each chunk, both the write offset and the remaining count move by the same
            // amount.
            currentPosition += bytesRead;
            remainingBytes -= bytesRead;
        }
        return buffer;
    }

    /**
     * When overridden in a derived class, reads a sequence of bytes from the
     * current stream and advances the position within the stream by
     * the number of bytes read.
     *
     * @param buffer The buffer.
     * @param offset The offset.
     * @param count  The count.
     * @return The total number of bytes read into the buffer.
     */
    public int read(byte[] buffer, int offset, int count) {
        verifyNotDisposed();
        return baseStream.read(buffer, offset, count);
    }

    /**
     * Reads a byte from the current position in the stream and advances the position within this stream by one byte.
     *
     * @return one byte.
     */
    public int readByte() {
        verifyNotDisposed();
        return baseStream.readByte();
    }

    /**
     * When overridden in a derived class, sets the position within the current stream.
     *
     * @param offset The offset.
     * @param origin The origin.
     * @return The new position within the current stream.
     */
    public long seek(long offset, int origin) {
        verifyNotDisposed();
        // Origin 0 is relative to the beginning, so it is shifted by the start position
        if (origin == 0) {
            // Only begin-relative seeks need the origin added. Current- and end-relative offsets
            // mean the same in the base stream, because both share the current position and the
            // end.
            baseStream.seek((offset + startPosition), origin);
        } else {
            baseStream.seek((offset), origin);
        }
        // Returns the new position relative to the origin, not the base position.
        return getPosition();
    }

    /**
     * Seeks at starting position.
     */
    public void seekBegin() {
        verifyNotDisposed();
        // Goes to the origin, not to offset zero of the base stream.
        baseStream.seek(startPosition, 0);
    }

    /**
     * Writes a sequence of bytes to the current stream and advances the current position within this stream by the number of bytes written.
     *
     * @param buffer The buffer.
     * @param offset The offset.
     * @param count  The count.
     */
    public void write(byte[] buffer, int offset, int count) {
        verifyNotDisposed();
        baseStream.write(buffer, offset, count);
    }

    /**
     * Hook for subclasses; called only when this instance owns the base stream, and runs even if
     * disposal throws.
     */
    protected void afterStreamDisposed() {
    }

    /**
     * Hook for subclasses; called only when this instance owns the base stream, before it is
     * disposed.
     */
    protected void beforeStreamDisposed() {
    }

    /**
     * Releases the managed resources used by the object.
     */
    @Override
    protected void releaseManagedResources() {
        try {
            // The superclass cleanup runs in finally, so it still happens if disposing the base
            // stream throws.
            disposeStream();
        } finally {
            super.releaseManagedResources();
        }
    }

    private void disposeStream() {
        // The base stream is disposed only when ownership was passed in. Otherwise it stays open
        // for its other users.
        if (closeBaseStream) {
            beforeStreamDisposed();

            try {
                baseStream.dispose();
            } finally {
                afterStreamDisposed();
            }
        }
    }

    //endregion
}
