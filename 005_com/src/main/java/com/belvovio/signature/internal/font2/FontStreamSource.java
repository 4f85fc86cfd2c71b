/*
 * Abstract source of font bytes: subclasses supply the table stream and open further sources.
 * isValid defaults to true, and callers set the offset where a font starts.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

public abstract class FontStreamSource {
    private long offset;

    public abstract RandomAccessStream getTableSource();

    public abstract Object openStream();

    public boolean isValid() {
        return true;
    }

    public final long getOffset() {
        return offset;
    }

    public final void setOffset(long value) {
        offset = value;
    }
}
