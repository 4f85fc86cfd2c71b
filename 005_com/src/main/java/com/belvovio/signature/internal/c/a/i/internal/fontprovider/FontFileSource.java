/*
 * Font source backed by a file path: openStream() opens that file and exists() checks it,
 * returning false for a null path without touching the file system.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.c.a.i.internal.filesystem.FileUtil;
import com.belvovio.signature.internal.system.io.ByteStream;

public class FontFileSource extends FontSource {
    private final String path;

    public String getPath() {
        return path;
    }

    public FontFileSource(String fontPath) {
        path = fontPath;
    }

    @Override
    public ByteStream openStream() {
        return FileUtil.openFileStream(getPath());
    }

    @Override
    public boolean exists() {
        return getPath() == null ? false : FileUtil.fileExists(getPath());
    }
}
