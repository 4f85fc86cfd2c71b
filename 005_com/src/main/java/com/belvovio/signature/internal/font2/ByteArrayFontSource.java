/*
 * Serves font bytes held in memory as a glyph source. Table reads get a new MemoryStream over the
 * array, and openStream returns another source built on the same array reference.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ByteArrayFontSource extends GlyphSource {

    /**
     * Stays null only through the private constructor; the public constructor stores the caller's
     * array without copying it.
     */
    private byte[] data;

    private ByteArrayFontSource() {
    }

    public ByteArrayFontSource(byte[] data) {
        this.data = data;
    }

    @Override
    public RandomAccessStream getTableSource() {
        return new MemoryStream(data);
    }

    @Override
    public Object openStream() {
        // The new source shares this array, so changes the caller makes to the array show through
        // both sources.
        return new ByteArrayFontSource(data);
    }
}
