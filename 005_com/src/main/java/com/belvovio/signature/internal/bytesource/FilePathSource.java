/*
 * Serves a file named by a path as a data source: getBytes reads the whole file once and caches
 * it, while openStream opens the file anew on each call, so the two never share state.
 */
package com.belvovio.signature.internal.bytesource;

import com.belvovio.signature.internal.lib.common.runtime.io.datasource.DataSource;
import com.belvovio.signature.internal.io.file.FileHelper;
import com.belvovio.signature.internal.io.file.FileStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.lib.common.runtime.io.util.TypeHelper;

public class FilePathSource implements DataSource {
    private final String path;
    private byte[] cachedBytes;

    public FilePathSource(String path) {
        this.path = path;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final byte[] getBytes() {
        if (null == cachedBytes) {
            cachedBytes = FileHelper.readAllBytes(path);
        }
        return cachedBytes;
    }

    @Override
    public final RandomAccessStream openStream() {
        return new FileStream(path, 3, 1);
    }

    /**
     * Reports 0 until getBytes has filled the cache; it does not look at the file on disk.
     */
    @Override
    public final long getLength() {
        return TypeHelper.checkedCast(cachedBytes == null ? 0 : cachedBytes.length, 9);
    }

    public final String getPath() {
        return this.path;
    }

    /**
     * Checked against the disk on every call; TempFileSource uses it to tell whether its temp file
     * is still present.
     */
    public final boolean fileExists() {
        return FileHelper.exists(this.path);
    }
}
