/*
 * Serves an in-memory byte array as a data source: bytes, stream and length all come from the one
 * array given to the constructor, and disposal has nothing to release.
 */
package com.belvovio.signature.internal.bytesource;

import com.belvovio.signature.internal.lib.common.runtime.io.datasource.DataSource;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.lib.common.runtime.io.util.TypeHelper;

public class ByteArraySource implements DataSource {
    private final byte[] data;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }

    /**
     * Returns the stored array itself rather than a copy, so changes made through it are seen by
     * later calls on this source.
     */
    @Override
    public final byte[] getBytes() {
        return data;
    }

    @Override
    public final RandomAccessStream openStream() {
        return new MemoryStream(data);
    }

    @Override
    public final long getLength() {
        return TypeHelper.checkedCast(data == null ? 0 : data.length, 9);
    }

    @Override
    public final void dispose() {
    }
}
