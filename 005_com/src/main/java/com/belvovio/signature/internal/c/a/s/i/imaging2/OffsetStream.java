/*
 * Presents a RandomAccessStream as if it began at the position it had when wrapped, so positions,
 * lengths and origin-0 seeks are shifted by that captured start offset. Reads and writes go
 * straight to the wrapped stream at its current position, and each public instance member first
 * checks that this wrapper is not disposed. readRange and readAll copy a bounded span into a new
 * array in chunks of 4096 bytes. Disposal closes the wrapped stream only when the wrapper was
 * built as its owner.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class OffsetStream extends DisposableBase {
    private final RandomAccessStream baseStream;
    private final boolean ownsStream;
    /**
     * Base-stream position at construction; relative position 0 maps here, so a stream wrapped at
     * 100 reports position 0 while the base is at 100.
     */
    private final long startOffset;

    public OffsetStream(RandomAccessStream stream) {
        // Wraps without ownership, so disposing this wrapper leaves the stream open.
        this(stream, false);
    }

    public OffsetStream(RandomAccessStream stream, boolean ownsWrappedStream) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }

        this.baseStream = stream;
        this.ownsStream = ownsWrappedStream;
        // Captured once; later moves of the base stream do not change where the relative view
        // begins.
        this.startOffset = this.baseStream.getPosition();
    }

    public long getPosition() {
        throwIfDisposed();
        return this.baseStream.getPosition() - this.startOffset;
    }

    public void setPosition(long value) {
        throwIfDisposed();
        this.baseStream.setPosition(value + this.startOffset);
    }

    public RandomAccessStream getBaseStream() {
        throwIfDisposed();
        return this.baseStream;
    }

    public long getLength() {
        throwIfDisposed();
        return this.baseStream.getLength() - this.startOffset;
    }

    public void setLength(long value) {
        throwIfDisposed();
        // A relative length becomes an absolute one: setLength(50) with start offset 100 sets the
        // base length to 150.
        this.baseStream.setLength(value + this.startOffset);
    }

    /**
     * Returns null for a null argument and does not check whether the wrapper is disposed.
     */
    public static RandomAccessStream unwrap(OffsetStream stream) {
        RandomAccessStream result = null;
        if (stream != null) {
            result = stream.baseStream;
        }
        return result;
    }

    public void writeBytes(byte[] bytes) {
        throwIfDisposed();
        if (bytes == null) {
            throw new ArgumentNullException2("bytes");
        }

        this.baseStream.write(bytes, 0, bytes.length);
    }

    public void writeByte(byte value) {
        throwIfDisposed();
        this.baseStream.writeByte(value);
    }

    public int readBuffer(byte[] buffer) {
        throwIfDisposed();
        if (buffer == null) {
            throw new ArgumentNullException2("bytes");
        }

        return this.baseStream.read(buffer, 0, buffer.length);
    }

    public byte[] readAll() {
        throwIfDisposed();
        return readRange(0L, getLength());
    }

    public byte[] readRange(long position, long bytesCount) {
        throwIfDisposed();
        // Position must lie in [0, length); on an empty stream even position 0 is rejected, so
        // readAll throws there.
        if (position >= getLength() || position < 0L) {
            throw new ArgumentOutOfRangeException2("position", "The starting position is out of stream bounds.");
        }

        if (bytesCount > getLength()) {
            throw new ArgumentOutOfRangeException2("bytesCount", "The stream does not contain so many bytes.");
        }

        // Example: length 10, position 8, count 5 gives 13 > 10 and throws; a count of 0 skips
        // this check.
        if (bytesCount + position > getLength() && bytesCount > 0L) {
            throw new ArgumentException2("Reading so many bytes will cause passing the stream end.");
        }

        // Without seeking, the read can only go ahead if the stream already sits at the requested
        // relative position.
        if (this.baseStream.canSeek()) {
            setPosition(position);
        } else {
            if (getPosition() != position) {
                throw new IllegalStateException("Cannot seek to the desired position. The stream does not support seeking.");
            }
        }

        long wroteBytes = 0L;
        byte[] result = new byte[(int) bytesCount];
        byte[] chunk = new byte[4096];
        // Reads at most 4096 bytes per pass, so 10000 bytes come in chunks of 4096, 4096 and 1808.
        while (bytesCount > 0L) {
            int chunkSize = (int) MathUtils.minLong(chunk.length, bytesCount);
            // Any short read aborts the whole copy, and the bytes already copied are dropped with
            // the result array.
            if (this.baseStream.read(chunk, 0, chunkSize) != chunkSize) {
                throw new IllegalStateException(StringUtils.concatAll("Copy operation cannot complete. Cannot read ", Int32Helper.intToString(chunkSize), " bytes."));
            }

            System.arraycopy(chunk, 0, result, (int) wroteBytes, (int) chunkSize);
            wroteBytes += chunkSize;
            bytesCount -= chunkSize;
        }

        return result;
    }

    public int readSegment(byte[] buffer, int offset, int count) {
        throwIfDisposed();
        return this.baseStream.read(buffer, offset, count);
    }

    public int readByte() {
        throwIfDisposed();
        return this.baseStream.readByte();
    }

    /**
     * Origin 0 is shifted by the start offset, as in rewind; other origins pass through unchanged.
     * The returned position is relative.
     */
    public long seekTo(long offset, int origin) {
        throwIfDisposed();
        if (origin == 0) {
            this.baseStream.seek(offset + this.startOffset, origin);
        } else {
            this.baseStream.seek(offset, origin);
        }

        return this.getPosition();
    }

    public void rewind() {
        throwIfDisposed();
        this.baseStream.seek(this.startOffset, 0);
    }

    public void writeSegment(byte[] buffer, int offset, int count) {
        throwIfDisposed();
        this.baseStream.write(buffer, offset, count);
    }

    protected void onDisposed() {
    }

    protected void onDisposing() {
    }

    @Override
    protected void disposeManaged() {
        // The finally block runs the base disposal even if closing the wrapped stream throws.
        try {
            disposeOwnedStream();
        } finally {
            super.disposeManaged();
        }
    }

    private void disposeOwnedStream() {
        if (ownsStream) {
            // onDisposing and onDisposed bracket the wrapped stream's disposal, and onDisposed
            // runs even if dispose throws.
            onDisposing();
            try {
                baseStream.dispose();
            } finally {
                onDisposed();
            }
        }
    }
}
