/*
 * Wraps a stream so positions and lengths count from where that stream stood when the wrapper was
 * built. A stream that is not Synchronizable is swapped for a synchronized one from
 * StreamSyncManager, and reads, writes and seeks go to that base stream; every public member first
 * checks that this object is not disposed. On dispose the base stream is either disposed, when
 * asked for at construction, or the synchronized stream this object obtained is released to the
 * manager.
 */
package com.belvovio.signature.internal.cad.internal.imaging;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.runtime.MathUtil;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.sync.Synchronizable;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.IntConverter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.common.io.Stream;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.errors.ImagingException;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.StreamSyncManager;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.SynchronizedStream;

/**
 * Allows to substitute the beginning of the stream.
 */
public class OffsetStream extends DisposableObject implements Synchronizable {
    /**
     * Base-stream position captured at construction; relative position is base position minus
     * this, so with a start of 100 and the base at 130, getPosition returns 30.
     */
    protected final long startPosition;

    private Stream baseStream;

    private final boolean streamDisposedOnClose;

    private final Object syncRoot = new Object();

    private static Object staticLock = new Object();
    /**
     * True only when the constructor got a wrapper from StreamSyncManager instead of keeping the
     * given stream; disposeStream then releases that wrapper.
     */
    private boolean wrapsStream = false;

    public OffsetStream(Stream stream
    ) {
        this(stream, false);
    }

    /**
     * Initializes a new instance of the OffsetStream class.
     *
     * @param stream                    The stream.
     * @param streamDisposedOnClose     If true, stream will be closed when the object dispose.
     */
    public OffsetStream(Stream stream, boolean streamDisposedOnClose) {
        this(stream, streamDisposedOnClose, false);
    }

    OffsetStream(Stream stream, boolean streamDisposedOnClose, boolean useCache) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }
        // Construction across all instances is serialized on one static lock, so capturing the
        // start position and obtaining the synchronized stream happen as one step.
        synchronized (OffsetStream.staticLock) {
            this.streamDisposedOnClose = streamDisposedOnClose;
            this.startPosition = stream.getPosition();
            baseStream = MathUtil.isInstance(stream, Synchronizable.class) ? stream : StreamSyncManager.getInstance().getOrCreate(stream, useCache);
            wrapsStream = baseStream != stream;
        }

    }

    @Override
    public Object getSyncRoot() {
        verifyNotDisposed();
        return SynchronizedStream.resolveSyncRoot(getBaseStream(), this.syncRoot);
    }

    public long getPosition() {
        verifyNotDisposed();
        return baseStream.getPosition() - startPosition;
    }

    /**
     * Adds startPosition back: with a start of 100, setPosition(0) moves the base stream to 100.
     */
    public void setPosition(long position) {
        verifyNotDisposed();
        baseStream.setPosition(position + startPosition);
    }

    public Stream getBaseStream() {
        verifyNotDisposed();

        return baseStream;
    }

    public boolean isStreamDisposedOnClose() {
        verifyNotDisposed();

        return streamDisposedOnClose;
    }

    public long getLength() {
        verifyNotDisposed();

        return baseStream.getLength() - this.startPosition;
    }

    public void write(byte[] bytes) {
        verifyNotDisposed();

        if (bytes == null) {
            throw new ArgumentNullException2("bytes");
        }

        baseStream.write(bytes, 0, bytes.length);
    }

    public void writeByte(byte value) {
        verifyNotDisposed();
        baseStream.writeByte(value);
    }

    public byte[] toBytes() {
        verifyNotDisposed();
        // On a zero-length stream offset 0 is not below the length, so this throws.
        return toBytes(0, getLength());
    }

    public byte[] toBytes(long offset, long count) {
        verifyNotDisposed();
        if ((offset >= getLength()) || (offset < 0)) {
            throw new ArgumentOutOfRangeException2("position", "The starting position is out of stream bounds.");
        }

        if (count > getLength()) {
            throw new ArgumentOutOfRangeException2("bytesCount", "The stream does not contain so many bytes.");
        }

        // With a length of 10, offset 8 and count 3 reach 11 and fail; a count of 0 passes all
        // checks and returns an empty array after positioning.
        if ((count + offset > getLength()) && count > 0) {
            throw new ArgumentException2("Reading so many bytes will cause passing the stream end.");
        }

        // A seekable base stream is moved to the offset; otherwise the stream must already sit
        // there, since it cannot be moved.
        if (baseStream.canSeek()) {
            setPosition(offset);
        } else {
            if (getPosition() != offset) {
                throw new ImagingException("Cannot seek to the desired position. The stream does not support seeking.");
            }
        }

        byte[] result = new byte[(int) count];
        int currentOffset = 0;

        // reading next bytesCount bytes
        int bytesToRead;
        byte[] bytesBuffer = new byte[4096];

        // Reads in chunks of at most 4096 bytes, so a count of 10000 takes reads of 4096, 4096 and
        // 1808; any read returning fewer bytes than asked aborts with ImagingException.
        while (count > 0) {
            bytesToRead = (int) MathUtils.min(bytesBuffer.length, count);
            if (baseStream.read(bytesBuffer, 0, bytesToRead) == bytesToRead) {
                System.arraycopy(bytesBuffer, 0, result, currentOffset, bytesToRead);
            } else {
                throw new ImagingException(StringUtil.concat(new String[]{"Copy operation cannot complete. Cannot read ", IntConverter.toString(bytesToRead), " bytes."}));
            }

            currentOffset += bytesToRead;
            count -= bytesToRead;
        }

        return result;
    }

    /**
     * The offset here indexes the buffer, not the stream, so it is passed through without adding
     * startPosition.
     */
    public int read(byte[] buffer, int offset, int count) {
        verifyNotDisposed();
        return baseStream.read(buffer, offset, count);
    }

    public long seek(long offset, int origin) {
        verifyNotDisposed();
        // Only origin 0 is shifted by startPosition; origins 1 and 2 pass through, any other value
        // moves nothing, and the result is the relative position. With a start of 100, seek(5, 0)
        // moves the base to 105 and returns 5.
        switch (origin) {
            case 0:
                baseStream.seek(offset + startPosition, 0);
                break;
            case 1:
                baseStream.seek(offset, 1);
                break;
            case 2:
                baseStream.seek(offset, 2);

        }

        return getPosition();
    }

    public void seekBegin() {
        verifyNotDisposed();
        baseStream.seek(this.startPosition, 0);
    }

    public void write(byte[] buffer, int offset, int count) {
        verifyNotDisposed();
        baseStream.write(buffer, offset, count);
    }

    protected void afterStreamDisposed() {
    }

    /**
     * Begins the stream disposing.
     */
    protected void beforeStreamDisposed() {
        // Flushes pending writes before the base stream is disposed; a stream that cannot be
        // written is not flushed.
        if (baseStream.canWrite()) {
            baseStream.flush();
        }
    }


    @Override
    protected void releaseManagedResources() {
        try {
            this.disposeStream();
        } finally {
            super.releaseManagedResources();
        }
    }

    /**
     * Disposes the stream if it is to be disposed on close, otherwise releases the wrapping synchronized stream.
     */
    protected void disposeStream() {
        // When this object owns the stream it is flushed and disposed, and afterStreamDisposed
        // runs in the finally block even on the early return below.
        if (this.streamDisposedOnClose) {
            this.beforeStreamDisposed();
            try {

                final SynchronizedStream syncStream = MathUtil.asType(baseStream, SynchronizedStream.class);
                if (syncStream != null && syncStream.isDisposed()) {
                    return;
                }
                this.baseStream.dispose();
            } finally {
                this.afterStreamDisposed();
            }
            return;
        }

        // When not owning the stream, only a wrapper created by the constructor is released; a
        // stream kept as given is left alone here.
        if (wrapsStream) {
            SynchronizedStream syncStream = MathUtil.asType(baseStream, SynchronizedStream.class);
            if (syncStream == null || syncStream.isDisposed()) {
                return;
            }
            StreamSyncManager.getInstance().release(syncStream);
        }
    }
}
