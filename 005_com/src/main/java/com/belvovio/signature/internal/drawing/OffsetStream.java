package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RefCountedStream;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SyncStreamRegistry;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.internal.streams.SynchronizedStream;
import com.belvovio.signature.internal.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

import java.io.InputStream;

/**
 * A stream view over a base stream that treats a start position of the base stream as its zero position.
 */
public class OffsetStream extends DisposableBase implements SynchronizedStream {
    /**
     * Base stream position that this stream reports as 0.
     */
    protected final long startPosition;
    /**
     * The given stream if it is already a SynchronizedStream, otherwise a wrapper acquired from
     * SyncStreamRegistry.
     */
    private ByteStream baseStream;
    private final boolean disposeStreamOnClose;
    /**
     * Fallback lock handed to RefCountedStream.syncRootOf.
     */
    private final Object lockObject = new Object();
    /**
     * Shared by all instances; it serializes field setup and registry acquisition across
     * constructors.
     */
    private static Object staticLock = new Object();
    /**
     * True when the registry supplied a wrapper. Without disposeOnClose, such a wrapper is
     * released to the registry instead of disposed.
     */
    private boolean ownsBaseStream = false;

    /**
     * Initializes a new instance with the base stream.
     *
     * @param baseStream      The base stream.
     * @throws ArgumentNullException2 <paramref name="baseStream" /> is <code>null</code>.
     */
    public OffsetStream(ByteStream baseStream) {
        this(baseStream, false);
    }

    /**
     * Initializes a new instance with the base stream.
     *
     * @param baseStream      The base stream.
     * @param disposeOnClose  if set to <c>true</c> dispose on close.
     * @throws ArgumentNullException2 <paramref name="baseStream" /> is <code>null</code>.
     */
    public OffsetStream(ByteStream baseStream, boolean disposeOnClose) {
        this(baseStream, disposeOnClose, false);
    }

    /**
     * Initializes a new instance with the base stream.
     *
     * @param baseStream      The base stream.
     * @param disposeOnClose  if set to <c>true</c> dispose on close.
     * @param threadSafe true if need thread-safe stream
     * @throws ArgumentNullException2 <paramref name="baseStream" /> is <code>null</code>.
     */
    OffsetStream(ByteStream baseStream, boolean disposeOnClose, boolean threadSafe) {
        // Validate the stream parameter.
        if (baseStream == null) {
            throw new ArgumentNullException2("stream");
        }

        synchronized (staticLock) {
            this.disposeStreamOnClose = disposeOnClose;
            // Zero is wherever the base stream stands now: a base stream at 10 maps offset 0 to
            // base 10.
            this.startPosition = baseStream.getPosition();
            this.baseStream = (TypeHelper.isInstanceOf(baseStream, SynchronizedStream.class)) ? baseStream : SyncStreamRegistry.getInstance().acquireStream(baseStream, threadSafe);
            // Compared by reference: a different object means the registry wrapped the stream.
            this.ownsBaseStream = this.baseStream != baseStream;
        }
    }

    /**
     * Initializes a new instance with the base stream.
     *
     * @param baseStream      The base stream.
     * @param startPosition The position in stream that is considered as a zero position in offset stream.
     * @param disposeOnClose  if set to <c>true</c> dispose on close.
     * @throws ArgumentNullException2 <paramref name="baseStream" /> is <code>null</code>.
     */
    OffsetStream(ByteStream baseStream, long startPosition, boolean disposeOnClose) {
        this(baseStream, startPosition, disposeOnClose, false);
    }

    /**
     * Initializes a new instance with the base stream.
     *
     * @param baseStream      The base stream.
     * @param startPosition The position in stream that is considered as a zero position in offset stream.
     * @param disposeOnClose  if set to <c>true</c> dispose on close.
     * @param threadSafe true if need thread-safe stream
     * @throws ArgumentNullException2 <paramref name="baseStream" /> is <code>null</code>.
     * @throws ArgumentException2 <paramref name="startPosition" /> is negative or beyond the stream end.
     */
    OffsetStream(ByteStream baseStream, long startPosition, boolean disposeOnClose, boolean threadSafe) {
        // Validate the stream parameter.
        if (baseStream == null) {
            throw new ArgumentNullException2("stream");
        }

        // Validate the starting offset parameter.
        if (startPosition < 0 || (startPosition != 0 && (startPosition >= baseStream.getLength()))) {
            throw new ArgumentException2("startPosition");
        }
        synchronized (staticLock) {
            this.disposeStreamOnClose = disposeOnClose;
            this.startPosition = startPosition;
            this.baseStream = (TypeHelper.isInstanceOf(baseStream, SynchronizedStream.class)) ? baseStream : SyncStreamRegistry.getInstance().acquireStream(baseStream, threadSafe);
            this.ownsBaseStream = this.baseStream != baseStream;
        }
    }

    /**
     * Object that may be used to lock stream access in thread-safe operations (for internal use only)
     */
    @Override
    public Object getSyncRoot() {
        verifyNotDisposed();
        return RefCountedStream.syncRootOf(getBaseStream(), lockObject);
    }

    /**
     * Gets the position within the current stream.
     */
    public long getPosition() {
        verifyNotDisposed();
        // A base at 25 with start 10 gives 15; the result is negative if the base stream sits
        // before startPosition.
        return baseStream.getPosition() - this.startPosition;
    }

    /**
     * Sets the position within the current stream.
     */
    public void setPosition(long value) {
        verifyNotDisposed();
        // Offset 15 with start 10 puts the base at 25.
        baseStream.setPosition(value + this.startPosition);
    }

    /**
     * Gets the underlying stream as an InputStream.
     */
    public InputStream getStream() {
        return ByteStream.toInputStream(getBaseStream());
    }


    /**
     * Gets the underlying stream
     */
    public ByteStream getBaseStream() {
        verifyNotDisposed();
        return this.baseStream;
    }

    /**
     * Gets a value indicating whether the underlying stream is disposed together with this stream.
     */
    public boolean isStreamDisposedOnClose() {

        verifyNotDisposed();
        return this.disposeStreamOnClose;
    }

    /**
     * Gets the length in bytes of the stream.
     */
    public long getLength() {
        verifyNotDisposed();
        // Counts the bytes from startPosition to the base end.
        return this.baseStream.getLength() - this.startPosition;
    }

    /**
     * Sets the length in bytes of the stream.
     */
    public void setLength(long value) {
        verifyNotDisposed();
        // The base length becomes value plus startPosition, so bytes before startPosition are
        // kept.
        this.baseStream.setLength(value + this.startPosition);
    }

    /**
     * Gets a value indicating whether the current stream supports seeking.
     */
    public boolean canSeek() {
        verifyNotDisposed();
        return this.baseStream.canSeek();
    }

    /**
     * Clears all buffers for this stream and causes any buffered data to be written to the underlying device.
     */
    public void flush() {
        verifyNotDisposed();
        this.baseStream.flush();
    }

    /**
     * Writes bytes to the stream.
     *
     * @param bytes A byte array containing the bytes for writing
     * @throws ArgumentNullException2 <paramref name="bytes" /> is <code>null</code>.
     */
    public void write(byte[] bytes) {
        verifyNotDisposed();

        if (bytes == null) {
            throw new ArgumentNullException2("bytes");
        }

        // Writes at the base stream's current position.
        this.baseStream.write(bytes, 0, bytes.length);
    }

    /**
     * Writes a byte to the stream.
     *
     * @param value A byte value to write
     */
    public void writeByte(byte value) {
        verifyNotDisposed();

        this.baseStream.writeByte(value);
    }

    /**
     * Reads bytes from the current stream position.
     *
     * @param bytes A byte array for retrieved data
     * @throws ArgumentNullException2 <paramref name="bytes" /> is <code>null</code>.
     */
    public int read(byte[] bytes) {
        verifyNotDisposed();

        if (bytes == null) {
            throw new ArgumentNullException2("bytes");
        }

        return this.baseStream.read(bytes, 0, bytes.length);
    }

    /**
     * Reads the whole stream into a byte array.
     */
    public byte[] toBytes() {
        verifyNotDisposed();
        return toBytes(0, getLength());
    }

    /**
     * Reads the given part of the stream into a byte array.
     */
    public byte[] toBytes(long position, long size) {
        this.verifyNotDisposed();

        // position must lie in [0, length), so an empty stream always throws, even for size 0. A
        // negative size passes these checks and fails when the array is allocated.
        if ((position >= getLength()) || (position < 0)) {
            throw new ArgumentException2("position", "The starting position is out of stream bounds.");
        }
        if (size > getLength()) {
            throw new ArgumentException2("bytesCount", "The stream does not contain so many bytes.");
        }
        if ((position + size) > getLength() && size > 0) {
            throw new InvalidValueException("Reading so many bytes will cause passing the stream end.");
        }

        // A stream that cannot seek must already stand at position.
        if (this.baseStream.canSeek()) {
            setPosition(position);
        } else {
            if (getPosition() != position) {
                throw new CoreBaseException("Cannot seek to the desired position. The stream does not support seeking.");
            }
        }

        long bytesToRead = size;
        byte[] resultBytes = new byte[(int) size];
        int bytesCopied = 0;
        // Reads in chunks of up to 4096 bytes: 10000 bytes take 4096, 4096 and 1808. A short read
        // throws instead of returning fewer bytes.
        byte[] temp = new byte[4096];
        while (bytesToRead > 0) {
            int cToRead = (int) MathUtils.min(temp.length, bytesToRead);
            if (this.baseStream.read(temp, 0, cToRead) != cToRead)
                throw new CoreBaseException(StringHelper.concat(new String[]{"Copy operation cannot complete. Cannot read ", NumberFormatter.format(cToRead), " bytes."}));
            System.arraycopy(temp, 0, resultBytes, bytesCopied, cToRead);
            bytesCopied += cToRead;

            bytesToRead -= cToRead;
        }
        return resultBytes;
    }

    /**
     * Reads bytes from stream specified by offset and count parameters.
     *
     * @param bytes  A byte array for retrieved data
     * @param offset Offset in the byte array
     * @param count  Bytes count for retrieving
     */
    public int read(byte[] bytes, int offset, int count) {
        verifyNotDisposed();

        // Returns the base stream's count, which can be below count.
        return this.baseStream.read(bytes, offset, count);
    }

    /**
     * Reads a byte from the current stream position.
     */
    public int readByte() {
        this.verifyNotDisposed();

        return this.baseStream.readByte();
    }

    /**
     * Sets the position in current stream.
     */
    public long seek(long offset, int origin) {
        verifyNotDisposed();

        switch (origin) {
            case 0:
                // Only the absolute origin needs startPosition added. Relative and end-relative
                // offsets are the same in both coordinate systems, because both streams end at the
                // same place.
                this.baseStream.seek(offset + this.startPosition, 0);
                break;

            case 1:
                this.baseStream.seek(offset, 1);
                break;

            case 2:
                this.baseStream.seek(offset, 2);
                break;

            default:
                break;
        }

        return getPosition();
    }

    public void seekBegin() {
        verifyNotDisposed();

        // Moves to offset 0 of this stream.
        this.baseStream.seek(startPosition, 0);
    }

    /**
     * Writes bytes to the stream.
     *
     * @param bytes  A byte array containing the bytes for writing
     * @param offset Offset in the byte array
     * @param count  Bytes count to be written
     */
    public void write(byte[] bytes, int offset, int count) {
        verifyNotDisposed();
        this.baseStream.write(bytes, offset, count);
    }

    /**
     * Copies the first noBytesToRead bytes of this stream to another stream.
     */
    public void copyTo(OffsetStream destination, long noBytesToRead) {
        // Buffers the whole stream in memory first. toBytes moves a seekable stream to 0, so
        // copying always starts at this stream's beginning. Asking for more bytes than the stream
        // holds throws, as does an empty stream.
        ByteStream sourceStream = new MemoryStream(toBytes());
        try {
            byte[] temp = new byte[4096];

            while (noBytesToRead > 0) {

                int cToRead = (int) MathUtils.min(temp.length, noBytesToRead);

                int bytesRead = sourceStream.read(temp, 0, cToRead);
                if (bytesRead != cToRead)
                    throw new CoreBaseException(StringHelper.concat(new String[]{"Copy operation cannot complete. Cannot read ", NumberFormatter.format(cToRead), " bytes."}));

                noBytesToRead -= bytesRead;
                destination.write(temp, 0, bytesRead);
            }
        } finally {
            sourceStream.dispose();
        }
    }

    /**
     * Override this method to execute some operations after the underlying stream has been disposed.
     */
    protected void afterStreamDisposed() {
    }

    /**
     * Override this method to execute some operations before the underlying stream will be disposed.
     */
    protected void beforeStreamDisposed() {
        // A writable base stream is flushed so buffered data reaches it before disposal.
        if (this.baseStream.canWrite()) {
            this.baseStream.flush();
        }
    }

    /**
     * Releases managed resources.
     */
    @Override
    protected void releaseManagedResources() {
        try {
            // The base stream is handled before the base class releases its resources.
            disposeStream();
        } finally {
            super.releaseManagedResources();
        }
    }

    /**
     * Stream disposal method
     */
    protected void disposeStream() {
        // Owned case: disposes the base stream unless it is a RefCountedStream that is already
        // disposed. afterStreamDisposed still runs through the finally on that early return.
        if (this.disposeStreamOnClose) {
            this.beforeStreamDisposed();
            try {
                RefCountedStream wrapped = TypeHelper.safeCast(baseStream, RefCountedStream.class);
                if ((wrapped != null) && wrapped.isDisposed()) {
                    return;
                }

                baseStream.dispose();
            } finally {
                afterStreamDisposed();
            }
        } else {
            // Not owned: a registry wrapper is released back to the registry, and a stream passed
            // in directly is left untouched.
            if (this.ownsBaseStream) {
                RefCountedStream wrapped = TypeHelper.safeCast(baseStream, RefCountedStream.class);
                if ((wrapped == null) || wrapped.isDisposed()) {
                    return;
                }
                SyncStreamRegistry.getInstance().releaseStream(wrapped);
            }
        }
    }
}
