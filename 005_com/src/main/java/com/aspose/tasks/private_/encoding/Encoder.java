/*
 * Base for char-to-byte encoders: subclasses supply getByteCount and encode, and a replacement
 * fallback is installed by default. setFallback rejects null and drops the cached fallbackBuffer,
 * so reset only affects a buffer that exists.
 */
package com.aspose.tasks.private_.encoding;

import com.aspose.tasks.private_.errors.ArgumentNullException;

public abstract class Encoder {
    private EncoderFallbackBuffer fallbackBuffer;
    private EncoderFallback fallback;

    protected Encoder() {
        this.fallback = new EncoderReplacementFallback();
    }

    public void setFallback(EncoderFallback fallback) {
        if (fallback == null) {
            throw new ArgumentNullException();
        }

        this.fallback = fallback;
        // Clearing the buffer keeps it from carrying state created by the previous fallback.
        this.fallbackBuffer = null;
    }

    public abstract int getByteCount(char[] chars, int index, int count, boolean flush);

    public abstract int encode(char[] chars, int charIndex, int charCount,
                               byte[] bytes, int byteIndex, boolean flush);

    public void reset() {
        if (fallbackBuffer != null) {
            fallbackBuffer.reset();
        }
    }

}
