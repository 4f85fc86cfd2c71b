package com.belvovio.signature.internal.chart.layout.engine.impl.streams;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * Base class for non-seekable streams.
 */
public abstract class NonSeekableStream extends RandomAccessStream {
    /**
     * Only close sets this; once it is true, canWrite reports false.
     */
    private boolean closed;

    /**
     * Gets a value indicating whether the stream supports reading.
     * <value>, this stream always returns <c>false</c>.</value>
     *
     * @return Returns {@code false}.
     */
    @Override
    public final boolean canRead() {
        // These members are final, so subclasses cannot re-enable reading or seeking. Output
        // reaches them only through writeByte.
        return false;
    }

    /**
     * Gets a value indicating whether the stream supports seeking.
     * <value>, this stream always returns <c>false</c>.</value>
     *
     * @return Returns {@code false}.
     */
    @Override
    public final boolean canSeek() {
        return false;
    }

    /**
     * Gets a value indicating whether the stream supports writing.
     * <value>, this stream returns <c>true</c> until it is closed.</value>
     *
     * @return Returns {@code true} if this instance can write; otherwise, {@code false}.
     */
    @Override
    public final boolean canWrite() {
        // This reflects only the closed flag. Nothing else here changes whether writing is
        // reported as possible.
        return !closed;
    }

    /**
     * Gets the length of the stream.
     * <value>, this stream always throws a <see cref="T:System.NotSupportedException"/>.</value>
     *
     * @return Returns the length of the stream.
     * @throws NotSupportedException The length is not supported on this stream.
     */
    @Override
    public final long getLength() {
        // A forward-only sink has no known length or position. Length, position and seek members
        // throw NotSupportedException whatever the state.
        throw new NotSupportedException();
    }

    /**
     * Gets or sets the current position within the stream.
     * <value>, this stream always throws a <see cref="T:System.NotSupportedException"/>.</value>
     *
     * @return Returns current position within the stream.
     * @throws NotSupportedException Position is not supported on this stream.
     */
    @Override
    public final long getPosition() {
        throw new NotSupportedException();
    }

    /**
     * Gets or sets the current position within the stream.
     * <value>, this stream always throws a <see cref="T:System.NotSupportedException"/>.</value>
     *
     * @throws NotSupportedException Position is not supported on this stream, and there will be no change.
     */
    @Override
    public final void setPosition(long value) {
        throw new NotSupportedException();
    }

    /**
     * Sets the length of this stream.
     * <param name="value">The desired length of the current stream in bytes.</param>
     *
     * @throws NotSupportedException Always throws a <see cref="T:System.NotSupportedException"/>.
     */
    @Override
    public final void setLength(long value) {
        throw new NotSupportedException();
    }

    /**
     * <p>Reading from the stream is not supported and always throws <see cref="T:System.NotSupportedException"/>.</p>
     *
     * <param name="buffer">An array of bytes. When this method returns, the buffer contains the specified byte
     * array with the values between <b>offset and (offset + count) -1 replaced by the bytes read from the current source.</param></b>
     * <param name="offset">The zero-based byte offset in buffer at which to begin storing the data read from the
     * current stream.</param>
     * <param name="count">The maximum number of bytes to be read from the current stream.</param>
     *
     * @return This method never returns, because an exception is thrown.
     * @throws NotSupportedException Always throws <see cref="T:System.NotSupportedException"/>.
     */
    @Override
    public final int read(byte[] buffer, int offset, int count) {
        throw new NotSupportedException();
    }

    /**
     * <p>Seeking from the stream is not supported and always throws <see cref="T:System.NotSupportedException"/>.</p>
     *
     * <param name="offset">A byte offset relative to the origin parameter.</param>
     * <param name="origin">A value of type <see cref="T:System.IO.SeekOrigin"/> indicating the reference point
     * used to obtain the new position.</param>
     *
     * @return This method never returns, because an exception is thrown.
     * @throws NotSupportedException Always throws <see cref="T:System.NotSupportedException"/>.
     */
    @Override
    public final long seek(long offset, int origin) {
        throw new NotSupportedException();
    }

    /**
     * Marks the stream as closed.
     */
    @Override
    public void close() {
        // Only the flag is set. Nothing is flushed or released here, and a second close has no
        // further effect.
        closed = true;
    }

    /**
     * Does nothing.
     */
    @Override
    public void flush() {
    }

    /**
     * <p>Writes the bytes one by one using writeByte.</p>
     *
     * <param name="buffer">An array of bytes. This method copies <i>count bytes from buffer to the current
     * stream.</param></i>
     * <param name="offset">The zero-based byte offset in buffer at which to begin copying bytes to the current
     * stream.</param>
     * <param name="count">The number of bytes to be written to the current stream.</param>
     */
    @Override
    public void write(byte[] buffer, int offset,
                               int count) {
        // Argument rules: buffer non-null, offset within the buffer, count non-negative, and
        // offset plus count not past the end.
        Log.assertTrue(buffer != null);
        Log.assertTrue(0 <= offset && offset <= buffer.length);
        Log.assertTrue(count >= 0);
        // The sum can overflow int. Offset 10 with count Integer.MAX_VALUE goes negative, which
        // the 0 <= end check covers.
        int end = offset + count;
        Log.assertTrue(0 <= end && end <= buffer.length);
        // Bytes are sent one at a time through writeByte. write is not final, so a subclass can
        // replace this loop.
        for (int i = offset; i < end; i++) {
            writeByte(buffer[i]);
        }
    }
}
