/*
 * Writes each UTF-16 code unit as two bytes in the chosen byte order; a surrogate pair is written
 * as its two units, and other surrogates go through the fallback.
 */
package com.belvovio.signature.internal.chart.layout.shared.text.encoders;

import com.belvovio.signature.internal.encoding.EncoderFallback;

public class Utf16Encoder extends UnicodeEncoder {
    private boolean bigEndian;

    public Utf16Encoder(boolean bigEndian, EncoderFallback provider) {
        super(provider);
        this.bigEndian = bigEndian;
    }

    @Override
    protected int getMaxByteCount(int charCount) {
        // One extra unit allows for a held high surrogate being prepended, e.g. 3 chars give
        // (3+1)<<1 = 8 bytes.
        return ((int) (charCount + 1L) << 1);
    }

    @Override
    public int getBytes(char[] chars, int index, int count, boolean flush) {
        // Two bytes per char, without looking at the chars or the fallback.
        return count * 2;
    }

    @Override
    protected void writeSurrogatePair(EncoderBuffer buffer, char high, char low) {
        writeCodePoint(buffer, high);
        writeCodePoint(buffer, low);
    }

    @Override
    protected void writeCodePoint(EncoderBuffer buffer, int codePoint) {
        if (bigEndian) {
            // For example, 0x20AC gives 0x20 then 0xAC big-endian, and the reverse little-endian.
            buffer.writeByte((byte) (codePoint >> 8));
            buffer.writeByte((byte) (codePoint & 0xFF));
        } else {
            buffer.writeByte((byte) (codePoint & 0xFF));
            buffer.writeByte((byte) (codePoint >> 8));
        }
    }
}
