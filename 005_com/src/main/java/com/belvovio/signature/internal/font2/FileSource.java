/*
 * Supplies font data from a file path. getTableSource opens a new read stream on the path at each
 * call, and openStream returns a fresh FileSource for the same path rather than a stream.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.io.file.FileHelper;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class FileSource extends FontStreamSource {
    private String path;

    private FileSource() {
    }

    public FileSource(String path) {
        this.path = path;
    }

    public final String getPath() {
        return this.path;
    }

    @Override
    public RandomAccessStream getTableSource() {
        return FileHelper.openRead(this.path);
    }

    @Override
    public Object openStream() {
        return new FileSource(this.path);
    }
}
