/*
 * Base for byte-to-char decoders: subclasses supply getCharCount and getChars, while decode checks
 * its arguments, optionally resets the fallback buffer, then delegates to getChars. setFallback
 * swaps in a new fallback and drops the buffer, and flush resets that buffer only when one is
 * present.
 */
package com.belvovio.signature.internal.encoding;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;

public abstract class DecoderBase
{
    private DecoderFallback fallback = new DefaultDecoderFallback();
    private DecoderFallbackBuffer fallbackBuffer;

    protected DecoderBase()
    {
    }

    public void setFallback(DecoderFallback fallback)
    {
        if (fallback == null)
            throw new ArgumentNullException2();

        this.fallback = fallback;
        // Dropped so that flush cannot reset a buffer that belongs to the previous fallback.
        this.fallbackBuffer = null;
    }

    public abstract int getCharCount(byte[] bytes, int index, int count);

    public abstract int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex);

    /**
     * Flushing happens before counting, so the count is taken after any buffered fallback state
     * has been reset.
     */
    public int getCharCountFlush(byte[] bytes, int index, int count, boolean flush)
    {
        if (flush)
            flush();

        return getCharCount(bytes, index, count);
    }

    public int decode(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush)
    {
        checkByteRange(bytes, byteIndex, byteCount);
        checkCharIndex(chars, charIndex);

        if (flush)
            flush();

        return getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }

    public void flush()
    {
        if (fallbackBuffer != null)
            fallbackBuffer.reset();
    }

    private void checkCharIndex(char[] chars, int charIndex)
    {
        if (chars == null)
            throw new ArgumentNullException2("chars");

        // charIndex must be strictly below chars.length, so an empty chars array is rejected
        // whatever the index.
        if (charIndex < 0 || !(chars.length > charIndex))
            throw new ArgumentOutOfRangeException2("charIndex");

    }

    private void checkByteRange(byte[] bytes, int byteIndex, int byteCount)
    {
        if (bytes == null)
            throw new ArgumentNullException2("bytes");

        if (byteIndex < 0 || !(bytes.length > byteIndex))
            throw new ArgumentOutOfRangeException2("byteIndex");

        // byteIndex + byteCount may reach the array end, e.g. length 10 and index 4 allow counts 0
        // to 6.
        if (byteCount < 0 || !(bytes.length >= byteIndex + byteCount))
            throw new ArgumentOutOfRangeException2("byteCount");
    }
}
