/*
 * Base for byte-to-char decoders. Subclasses supply getCharCount and getChars, while decode
 * validates the byte range and the target index, optionally resets, and then delegates to
 * getChars. A replacement fallback is installed by default. setFallback swaps it and drops any
 * cached fallbackBuffer, which reset clears only when one exists.
 */
package com.aspose.tasks.private_.encoding;

import com.aspose.tasks.private_.errors.ArgumentNullException;
import com.aspose.tasks.private_.errors.ArgumentOutOfRangeException;

public abstract class Decoder {
    private DecoderFallbackBuffer fallbackBuffer;
    private DecoderFallback fallback;

    protected Decoder() {
        fallback = new DecoderReplacementFallback();
    }

    public void setFallback(DecoderFallback fallback) {
        if (fallback == null) {
            throw new ArgumentNullException();
        }
        this.fallback = fallback;
        this.fallbackBuffer = null;
    }

    public abstract int getCharCount(byte[] bytes, int index, int count);

    public abstract int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex);

    /**
     * Unlike decode, this path does no argument validation before counting.
     */
    public int getCharCountFlush(byte[] bytes, int index, int count, boolean flush) {
        if (flush) {
            reset();
        }
        return getCharCount(bytes, index, count);
    }

    public int decode(byte[] bytes, int byteIndex, int byteCount,
                      char[] chars, int charIndex, boolean flush) {
        validateBytes(bytes, byteIndex, byteCount);
        validateChars(chars, charIndex);

        // Validation runs before the reset, so bad arguments throw without disturbing fallback
        // state.
        if (flush) {
            reset();
        }

        return getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }

    public void reset() {
        if (fallbackBuffer != null) {
            fallbackBuffer.reset();
        }
    }

    private void validateChars(char[] chars, int charIndex) {
        if (chars == null) {
            throw new ArgumentNullException("chars");
        }

        // charIndex must lie inside chars, so an empty output array is rejected even when nothing
        // would be written.
        if (charIndex < 0 || chars.length <= charIndex) {
            throw new ArgumentOutOfRangeException("charIndex");
        }
    }

    private void validateBytes(byte[] bytes, int byteIndex, int byteCount) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        // byteIndex must point inside the array, so an empty byte array throws here even with
        // byteCount 0.
        if (byteIndex < 0 || bytes.length <= byteIndex) {
            throw new ArgumentOutOfRangeException("byteIndex");
        }

        // Example: with length 10 and byteIndex 4, byteCount may be at most 6; a byteCount of 7
        // would end past the array.
        if (byteCount < 0 || bytes.length < (byteIndex + byteCount)) {
            throw new ArgumentOutOfRangeException("byteCount");
        }
    }
}
