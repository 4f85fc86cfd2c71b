/*
 * Serves one zip archive entry as a data source. Until content is requested, openStream gives a
 * fresh buffered stream over the entry on each call; getBytes or initDelegate copies the entry
 * once through a LazyDataSource, which then answers all calls.
 */
package com.belvovio.signature.internal.bytesource;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.lib.common.runtime.io.datasource.DataSource;
import com.belvovio.signature.internal.lib.common.runtime.io.datasource.DataSourceLoader.FallbackPolicy;
import com.belvovio.signature.internal.lib.common.runtime.io.datasource.DataSourceSettings;
import com.belvovio.signature.internal.lib.common.runtime.io.datasource.StreamUtil;
import com.belvovio.signature.internal.lib.common.runtime.io.streams.BufferedStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.lib.common.runtime.io.zip.ZipArchiveEntry;
import com.belvovio.signature.internal.lib.common.runtime.io.zip.ZipEntryStream;

public class ZipEntrySource implements DataSource {
    private final FallbackPolicy fallbackPolicy;
    private final DataSourceSettings settings;
    private final ZipArchiveEntry zipEntry;
    private LazyDataSource delegate;
    public ZipEntrySource(ZipArchiveEntry zipEntry, DataSourceSettings settings, FallbackPolicy fallbackPolicy) {
        if (zipEntry == null) {
            throw new ArgumentNullException2("zipEntry");
        }
        this.zipEntry = zipEntry;
        this.settings = settings;
        this.fallbackPolicy = fallbackPolicy;
    }

    @Override
    public final byte[] getBytes() {
        if (null == delegate) {
            initDelegate();
        }
        return delegate.getBytes();
    }

    @Override
    public final RandomAccessStream openStream() {
        if (delegate != null) {
            return delegate.openStream();
        }
        // Each call opens a new entry stream; the buffer size comes from StreamUtil's default, not
        // from the settings.
        return new BufferedStream(zipEntry.getStream(), (int) StreamUtil.BufferSize);
    }

    @Override
    public final long getLength() {
        // Reports 0 until initDelegate has loaded the entry.
        return null == delegate ? 0 : delegate.getLength();
    }

    @Override
    public final void dispose() {
        if (null != delegate) {
            delegate.dispose();
        }
    }

    /**
     * ensureLoaded is forced before the finally block disposes the entry stream, so the delegate
     * holds a full copy in memory or in a temp file and does not read the closed stream later.
     */
    public final void initDelegate() {
        final ZipEntryStream entryStream = zipEntry.getStream();
        try {
            delegate = new LazyDataSource(entryStream, settings, fallbackPolicy);
            delegate.ensureLoaded();
        } finally {
            {
                if (entryStream != null)
                    entryStream.dispose();
            }
        }
    }}
