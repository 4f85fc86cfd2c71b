/*
 * Font source backed by an in-memory byte array. Each getFontData call wraps the same array in a
 * new MemoryStream, and a null array makes the entry report itself as not embeddable.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ByteArrayFontEntry extends FontSource {
    private final byte[] data;

    public final byte[] getData() {
        return data;
    }

    public ByteArrayFontEntry(byte[] data) {
        this.data = data;
    }

    @Override
    public RandomAccessStream getFontData() {
        return new MemoryStream(getData());
    }

    @Override
    public boolean isEmbeddable() {
        return getData() != null;
    }
}
