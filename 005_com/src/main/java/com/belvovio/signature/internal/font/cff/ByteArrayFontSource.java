/*
 * Wraps an in-memory byte array as a font source: openStream hands the held array to a new
 * MemoryStream, availability means the array is non-null, and equality and hashing compare array
 * contents rather than identity, so two sources over equal bytes are equal.
 */
package com.belvovio.signature.internal.font.cff;

import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import java.util.Arrays;

public class ByteArrayFontSource extends FontSource {
    private final byte[] bytes;

    public final byte[] getBytes() {
        return this.bytes;
    }

    public ByteArrayFontSource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public RandomAccessStream openStream() {
        return new MemoryStream(this.getBytes());
    }

    @Override
    public boolean isAvailable() {
        return this.getBytes() != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ByteArrayFontSource that = (ByteArrayFontSource) o;

        if (!Arrays.equals(bytes, that.bytes)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null array hashes to 0, which agrees with Arrays.equals treating two null arrays as
        // equal.
        return bytes != null ? Arrays.hashCode(bytes) : 0;
    }
}
