/*
 * Shared surrogate handling for the UTF encoders built on it. Non-surrogate units go straight to
 * writeCodePoint, and a high surrogate followed by a low one goes to writeSurrogatePair. Any other
 * surrogate is sent to the fallback buffer, whose replacement chars are written with
 * writeCodePoint. A high surrogate that ends a non-final call is held in pendingHighSurrogate. The
 * next createBuffer copies it in front of the new input so the pair can still be joined.
 */
package com.belvovio.signature.internal.chart.layout.shared.text.encoders;

import com.belvovio.signature.internal.chart.layout.shared.ms.System.CharClass;
import com.belvovio.signature.internal.encoding.EncoderFallback;

public abstract class UnicodeEncoder extends AbstractEncoder {
    /**
     * '\0' marks that nothing is held; a held value has always passed isHighSurrogate.
     */
    private char pendingHighSurrogate = '\0';

    protected UnicodeEncoder(EncoderFallback provider) {
        super(provider);
    }

    @Override
    public void reset() {
        pendingHighSurrogate = '\0';
    }

    @Override
    protected void encodeChar(EncoderBuffer buffer) {
        // The cursor advances first, so inside encodeUnit charIndex already points at the possible
        // low surrogate.
        char unit = buffer.chars[buffer.charIndex++];

        if (CharClass.isSurrogate(unit)) {
            encodeUnit(buffer, unit);
        } else {
            writeChar(buffer, unit);
        }
    }

    @Override
    protected EncoderBuffer createBuffer(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean endOfInput) {
        if (pendingHighSurrogate == '\0')
            return new EncoderBuffer(chars, charIndex, charCount, bytes, byteIndex, endOfInput);

        // The copy starts at index 0, so fallback positions in this call count the held char as
        // position 0.
        char[] buffer = prependPending(chars, charIndex, charCount);
        // Clearing before encoding means the held char is consumed once; if it still has no
        // partner, bufferHighSurrogate may hold it again.
        reset();

        return new EncoderBuffer(buffer, 0, buffer.length, bytes, byteIndex, endOfInput);
    }

    private char[] prependPending(char[] chars, int charIndex, int charCount) {
        char[] buffer = new char[charCount + 1];
        buffer[0] = pendingHighSurrogate;
        System.arraycopy(chars, charIndex, buffer, 1, charCount);
        return buffer;
    }

    protected void writeChar(EncoderBuffer buffer, char ch) {
        writeCodePoint(buffer, ch);
    }

    protected void encodeUnit(EncoderBuffer buffer, char unit) {
        char high = unit;
        if (!Character.isHighSurrogate(high)) {
            encodeNonSurrogate(buffer, high);
            return;
        }

        // The high surrogate is the last unit of this call's input.
        if (buffer.charIndex >= buffer.charLimit) {
            bufferHighSurrogate(buffer, high);
            return;
        }

        char low = buffer.chars[buffer.charIndex];
        if (!Character.isLowSurrogate(low)) {
            encodeUnpairedSurrogate(buffer, high);
            return;
        }

        // Consumes the low surrogate so the loop in encode does not encode it again.
        buffer.charIndex++;
        writeSurrogatePair(buffer, high, low);
    }

    protected void encodeNonSurrogate(EncoderBuffer buffer, char unit) {
        // Reached for a low surrogate with no high one before it; charIndex - 1 is its own
        // position.
        writeFallback(buffer, unit, buffer.charIndex - 1);
    }

    protected void bufferHighSurrogate(EncoderBuffer buffer, char high) {
        // On flush a trailing high surrogate can never be paired, so it falls back instead of
        // being held.
        if (buffer.endOfInput) {
            writeFallback(buffer, high, buffer.charIndex - 1);
            return;
        }

        pendingHighSurrogate = high;
    }

    protected void encodeUnpairedSurrogate(EncoderBuffer buffer, char unit) {
        // Reports buffer.charIndex, the position of the unit after the high surrogate, whereas the
        // other fallback paths report the surrogate's own position.
        writeFallback(buffer, unit, buffer.charIndex);
    }

    protected abstract void writeSurrogatePair(EncoderBuffer buffer, char high, char low);

    protected void writeFallback(EncoderBuffer buffer, char unit, int charIndex) {
        // If fallback returns false nothing is written for the unit; reset readies the shared
        // buffer for the next unit.
        if (fallbackBuffer.fallback(unit, charIndex)) {
            while (fallbackBuffer.getCount() > 0) {
                writeCodePoint(buffer, fallbackBuffer.nextChar());
            }
            fallbackBuffer.reset();
        }
    }

    protected abstract void writeCodePoint(EncoderBuffer buffer, int codePoint);
}
