/*
 * Drives char-to-byte encoding for the concrete encoders. encode validates the arguments and
 * builds an EncoderBuffer through the overridable createBuffer. It then calls the subclass's
 * encodeChar until the char cursor reaches its limit, and finally lets finish write any trailing
 * bytes. The result is how far the byte cursor moved past the starting byteIndex. Subclasses keep
 * state between calls, such as a held surrogate or open base64 bits. The flush flag, carried as
 * EncoderBuffer.endOfInput, decides whether that state is written now or kept for the next call.
 */
package com.belvovio.signature.internal.chart.layout.shared.text.encoders;

import com.belvovio.signature.internal.chart.layout.shared.ex.ArgumentNullException;
import com.belvovio.signature.internal.chart.layout.shared.ex.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.encoding.EncoderFallback;
import com.belvovio.signature.internal.encoding.EncoderFallbackBuffer;

public abstract class AbstractEncoder implements Encoder {
    /**
     * Fallback source given at construction; the one fallback buffer made from it is reused by
     * every call on this instance.
     */
    protected EncoderFallback provider;
    protected EncoderFallbackBuffer fallbackBuffer;

    protected AbstractEncoder(EncoderFallback provider) {
        this.provider = provider;
        this.fallbackBuffer = provider.createFallbackBuffer();
    }

    protected abstract int getMaxByteCount(int charCount);

    public int getBytes(char[] chars, int charIndex, int charCount) {
        return getBytes(chars, charIndex, charCount, true);
    }

    @Override
    public int getBytes(char[] chars, int index, int count, boolean flush) {
        // Counts by really encoding into a scratch array sized by getMaxByteCount, so the count
        // matches what encode writes. Carried state such as a held surrogate or open base64 bits
        // changes exactly as in a real encode.
        return encode(chars, index, count, new byte[getMaxByteCount(count)], 0, flush);
    }

    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return encode(chars, charIndex, charCount, bytes, byteIndex, true);
    }

    @Override
    public int encode(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        validateArgs(chars, charIndex, charCount, bytes, byteIndex);
        // Empty input without flush returns before createBuffer and finish. It therefore neither closes
        // an open UTF-7 run nor consumes a held high surrogate.
        if (charCount == 0 && !flush)
            return 0;

        EncoderBuffer buffer = createBuffer(chars, charIndex, charCount, bytes, byteIndex, flush);

        // encodeChar must advance buffer.charIndex at least once per call, or this loop never
        // ends.
        while (buffer.charIndex < buffer.charLimit) {
            encodeChar(buffer);
        }

        finish(buffer);
        // For example, starting at byteIndex 4 and ending with buffer.byteIndex 10 returns 6.
        return buffer.byteIndex - byteIndex;
    }

    protected EncoderBuffer createBuffer(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean endOfInput) {
        return new EncoderBuffer(chars, charIndex, charCount, bytes, byteIndex, endOfInput);
    }

    protected abstract void encodeChar(EncoderBuffer buffer);

    protected void finish(EncoderBuffer buffer) {
        //Default do nothing
    }

    protected void validateArgs(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        if (chars == null) {
            throw new ArgumentNullException("chars");
        }
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        // charIndex equal to chars.length is allowed, so an empty range at the end of the array
        // passes; the same holds for byteIndex, with any write then rejected by writeByte.
        if (charIndex < 0 || charIndex > chars.length) {
            throw new ArgumentOutOfRangeException("charIndex", "ArgRange_Array");
        }
        if (charCount < 0 || charCount > chars.length - charIndex) {
            throw new ArgumentOutOfRangeException("charCount", "ArgRange_Array");
        }
        if (byteIndex < 0 || byteIndex > bytes.length) {
            throw new ArgumentOutOfRangeException("byteIndex", "ArgRange_Array");
        }
    }
}
