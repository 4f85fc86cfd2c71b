/*
 * Writes each code point as four bytes in the chosen byte order. A high-low surrogate pair becomes
 * one code point, and any other unit, including fallback output, is written as its own value.
 */
package com.belvovio.signature.internal.chart.layout.shared.text.encoders;

import com.belvovio.signature.internal.chart.layout.shared.ms.System.CharClass;
import com.belvovio.signature.internal.encoding.EncoderFallback;

public class Utf32Encoder extends UnicodeEncoder {
    private boolean bigEndian;

    public Utf32Encoder(boolean bigEndian, EncoderFallback provider) {
        super(provider);
        this.bigEndian = bigEndian;
    }

    @Override
    protected int getMaxByteCount(int charCount) {
        // The extra slot covers a held high surrogate being prepended to the input.
        return (charCount + 1) * 4;
    }

    @Override
    public int getBytes(char[] chars, int index, int count, boolean flush) {
        int byteCount = 0;
        int end = index + count;
        // Each iteration adds four bytes. A high surrogate followed by a low one skips the low, so
        // the pair counts once: [high, low, 'A'] gives 8. An unpaired surrogate also counts 4
        // without consulting the fallback.
        for (int i = index; i < end; i++) {
            if (CharClass.isSurrogate(chars[i]) &&
                    i + 1 < chars.length &&
                    CharClass.isHighSurrogate(chars[i]) &&
                    CharClass.isLowSurrogate(chars[i + 1])) {
                i++;
            }
            byteCount += 4;
        }
        return byteCount;
    }

    @Override
    protected void writeSurrogatePair(EncoderBuffer buffer, char high, char low) {
        // For example, U+D83D U+DE00 combine to 0x1F600, written big-endian as 00 01 F6 00.
        writeCodePoint(buffer, Character.toCodePoint(high, low));
    }

   @Override
    protected void writeCodePoint(EncoderBuffer buffer, int codePoint) {
        if (bigEndian) {
            buffer.writeByte((byte) (codePoint >> 24));
            buffer.writeByte((byte) (codePoint >> 16));
            buffer.writeByte((byte) (codePoint >> 8));
            buffer.writeByte((byte) codePoint);
        } else {
            buffer.writeByte((byte) codePoint);
            buffer.writeByte((byte) (codePoint >> 8));
            buffer.writeByte((byte) (codePoint >> 16));
            buffer.writeByte((byte) (codePoint >> 24));
        }
    }
}
