/*
 * Serves a seekable stream as a data source by seeking the shared stream back before each use.
 * getBytes reads it all once and caches the result; openStream hands out one wrapper at a time and
 * refuses another while the previous one is open. getLength reports 0 until getBytes has run.
 */
package com.belvovio.signature.internal.bytesource;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.lib.common.runtime.io.datasource.DataSource;
import com.belvovio.signature.internal.lib.common.runtime.io.datasource.StreamUtil;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.lib.common.runtime.io.util.TypeHelper;
import com.belvovio.signature.internal.lib.common.runtime.io.wrappers.SourceStreamWrapper;

public class SeekableStreamSource implements DataSource {
    private final RandomAccessStream sourceStream;
    private byte[] cachedBytes;
    private SourceStreamWrapper openedStream;

    /**
     * Non-seekable streams are rejected up front because every read path depends on seeking back
     * to the start.
     */
    public SeekableStreamSource(RandomAccessStream sourceStream) {
        if (sourceStream == null) {
            throw new ArgumentNullException2("sourceStream");
        }
        if (!sourceStream.canSeek()) {
            throw new ArgumentException2("Stream should be seekable", "sourceStream");
        }
        this.sourceStream = sourceStream;
    }

    @Override
    public final byte[] getBytes() {
        if (null == cachedBytes) {
            rewind();
            cachedBytes = StreamUtil.readAll(sourceStream);
        }
        return cachedBytes;
    }

    @Override
    public final RandomAccessStream openStream() {
        if (openedStream != null && !openedStream.isClosed()) {
            throw new InvalidOperationException2("Stream is already opened and not closed");
        }
        rewind();
        openedStream = new SourceStreamWrapper(sourceStream);
        return openedStream;
    }

    @Override
    public final long getLength() {
        return TypeHelper.checkedCast(cachedBytes == null ? 0 : cachedBytes.length, 9);
    }

    /**
     * Closes only a still-open wrapper and forgets it; sourceStream itself is not disposed here,
     * and a new openStream call is allowed afterwards.
     */
    @Override
    public final void dispose() {
        if (null != openedStream && !openedStream.isClosed()) {
            openedStream.dispose();
        }
        openedStream = null;
    }

    private void rewind() {
        sourceStream.seek(0, 0);
    }
}
