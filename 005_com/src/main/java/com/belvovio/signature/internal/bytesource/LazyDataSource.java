/*
 * Defers turning a one-pass stream into a reusable data source until content is first needed, then
 * passes every call to the delegate it builds. ensureLoaded chooses the store: when the fallback
 * policy allows memory and readPrefix succeeds, the bytes read become an in-memory source;
 * otherwise the stream is copied into a TempFileSource, falling back to memory on a temp file
 * failure if the policy allowed it. Before loading, getLength reports 0 and dispose does nothing.
 */
package com.belvovio.signature.internal.bytesource;

import com.belvovio.signature.internal.lib.common.runtime.io.datasource.DataSource;
import com.belvovio.signature.internal.lib.common.runtime.io.datasource.DataSourceException;
import com.belvovio.signature.internal.lib.common.runtime.io.datasource.DataSourceLoader.FallbackPolicy;
import com.belvovio.signature.internal.lib.common.runtime.io.datasource.DataSourceSettings;
import com.belvovio.signature.internal.lib.common.runtime.io.datasource.DataSources;
import com.belvovio.signature.internal.lib.common.runtime.io.datasource.StreamUtil;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.lib.common.runtime.io.util.TypeHelper;

public class LazyDataSource implements DataSource {
    private final RandomAccessStream sourceStream;
    private final DataSourceSettings settings;
    private final FallbackPolicy fallbackPolicy;
    private DataSource delegate;

    public LazyDataSource(RandomAccessStream sourceStream, DataSourceSettings settings, FallbackPolicy fallbackPolicy) {
        this.sourceStream = sourceStream;
        this.settings = settings;
        this.fallbackPolicy = fallbackPolicy;
    }

    /**
     * Reads the remaining stream with the configured buffer size and wraps it in memory, skipping
     * the fallback policy and temp file that ensureLoaded would use.
     */
    @Override
    public final byte[] getBytes() {
        if (null == delegate) {
            delegate = DataSources.fromBytes(StreamUtil.readBytes(sourceStream, settings.getBufferSize()));
            return delegate.getBytes();
        }
        return delegate.getBytes();
    }

    @Override
    public final RandomAccessStream openStream() {
        ensureLoaded();
        return delegate.openStream();
    }

    @Override
    public final long getLength() {
        return null == delegate ? 0 : delegate.getLength();
    }

    @Override
    public final void dispose() {
        if (null != delegate) {
            delegate.dispose();
        }
    }

    public final void ensureLoaded() {
        if (null == delegate) {
            byte[] prefix = null;
            final boolean allowMemory = fallbackPolicy.shouldFallback(this, settings.getPrefixLength());
            // The one-element array acts as an out-parameter so readPrefix can hand back the bytes
            // it has already consumed from the stream.
            final byte[][] prefixHolder = {prefix};
            final boolean tryMemory = allowMemory && readPrefix(settings.getPrefixLength(), prefixHolder);
            prefix = prefixHolder[0];
            if (tryMemory) {
                delegate = DataSources.fromBytes(prefix);
            } else {
                // The prefix is passed on because those bytes have already been read off
                // sourceStream; the temp file must start with them or the copy would lack its
                // head.
                final TempFileSource tempFileSource = new TempFileSource(settings, sourceStream, prefix);
                try {
                    tempFileSource.writeToTempFile();
                    delegate = tempFileSource;
                } catch (DataSourceException e) {
                    // The temp file failed: its remains are removed and the error logged; if
                    // memory was allowed, the prefix plus the rest of the stream become an
                    // in-memory source, otherwise the inner cause is rethrown unchecked.
                    tempFileSource.dispose();
                    settings.getLogger().warn(e.toString());
                    if (allowMemory) {
                        delegate = buildFallbackSource(prefix, sourceStream);
                    } else {
                        throw new RuntimeException(e.getInnerException());
                    }
                } catch (RuntimeException e) {
                    tempFileSource.dispose();
                    throw e;
                }
            }
        }
    }

    /**
     * Joins the already-read prefix with the rest of the stream, e.g. a 10-byte prefix and 90
     * remaining bytes give a 100-byte source; a null prefix adds nothing.
     */
    private DataSource buildFallbackSource(byte[] prefix, RandomAccessStream sourceStream) {
        final MemoryStream memory = new MemoryStream();
        try {
            if (prefix != null)
                memory.write(prefix, 0, prefix.length);
            final byte[] bytes = StreamUtil.readBytes(sourceStream, settings.getBufferSize());
            memory.write(bytes, 0, bytes.length);
            return DataSources.fromBytes(memory.toArray());
        } finally {
            {
                if (memory != null)
                    memory.dispose();
            }
        }
    }

    /**
     * Buffers the stream's start into prefix[0] and returns what readChunks reports. bufferSize,
     * the smaller of prefixLength and the configured size, only guards against reading nothing: a
     * prefix length of 0 returns false with prefix[0] left null, sending ensureLoaded to the temp
     * file.
     */
    private boolean readPrefix(long prefixLength, byte[][] prefix) {
        prefix[0] = null;
        final long bufferSize = prefixLength < settings.getBufferSize() ? prefixLength : settings.getBufferSize();
        if (0 == bufferSize) {
            return false;
        }
        final MemoryStream[] holder = new MemoryStream[1];
        try {
            holder[0] = new MemoryStream();
            final boolean result = StreamUtil.readChunks(sourceStream, new StreamUtil.ChunkCallback() {
                @Override
                public boolean onChunk(byte[] chunk, int length) {
                    if (0 == length) {
                        return true;
                    }
                    holder[0].write(chunk, 0, length);
                    // keep reading only while the buffered data fits into the prefix
                    return TypeHelper.checkedCast(holder[0].getLength(), 11) <= prefixLength;
                }
            }, settings.getBufferSize());
            prefix[0] = holder[0].toArray();
            return result;
        } finally {
            {
                if (holder[0] != null)
                    holder[0].dispose();
            }
        }
    }
}
