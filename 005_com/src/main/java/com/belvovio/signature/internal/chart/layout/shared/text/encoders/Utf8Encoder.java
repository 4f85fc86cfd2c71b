/*
 * Encodes chars to UTF-8, and also counts the bytes that encoding needs without writing them.
 * Chars below 0x80 take one byte, chars below 0x800 take two, and other non-surrogates take three.
 * A high surrogate followed by a low one becomes a four-byte sequence. Other surrogates are
 * replaced through the fallback buffer, whose output goes through writeCodePoint. Counting uses
 * its own CharInput cursor, while encoding uses EncoderBuffer, but both classify chars the same
 * way.
 */
package com.belvovio.signature.internal.chart.layout.shared.text.encoders;

import com.belvovio.signature.internal.chart.layout.shared.ms.System.CharClass;
import com.belvovio.signature.internal.encoding.EncoderFallback;

import java.util.ArrayList;
import java.util.List;

public class Utf8Encoder extends UnicodeEncoder {

    public Utf8Encoder(EncoderFallback provider) {
        super(provider);
    }

    @Override
    protected int getMaxByteCount(int charCount) {
        // Three bytes per char covers every size class, since a four-byte pair spends two chars;
        // the extra char allows for a held high surrogate being prepended.
        return (charCount + 1) * 3;
    }

    // -------------------------------------------------------------------------
    // Input state for byte counting.
    // -------------------------------------------------------------------------

    private static class CharInput {
        /**
         * Counting cursor: index is the next char to read and end is exclusive.
         */
        public char[] chars;
        public int index;
        public int end;
        public boolean endOfInput;

        public CharInput(char[] chars, int index, int count, boolean endOfInput) {
            this.chars = chars;
            this.index = index;
            this.end = index + count;
            this.endOfInput = endOfInput;
        }
    }

    // -------------------------------------------------------------------------
    // Byte counting
    // -------------------------------------------------------------------------

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, boolean flush) {
        int byteCount = 0;
        CharInput in = new CharInput(chars, charIndex, charCount, flush);

        while (in.index < in.end) {
            // index moves past ch first, so for a high surrogate it points at the possible low
            // one.
            byteCount += countBytes(in, in.chars[in.index++]);
        }

        return byteCount;
    }

    private int countBytes(CharInput in, char ch) {
        // The tests rely on their order: isTwoByteChar and isThreeByteChar are also true for
        // smaller chars, so each class is only right once the earlier tests have failed; only
        // surrogates reach the pair test.
        if (isAscii(ch)) {
            return 1;
        } else if (isTwoByteChar(ch)) {
            return 2;
        } else if (isThreeByteChar(ch)) {
            return 3;
        } else if (in.index < in.end && CharClass.isSurrogatePair(ch, in.chars[in.index])) {
            // Consumes the low surrogate so the pair counts once, as 4 bytes.
            in.index++;
            return 4;
        }

        // A lone surrogate counts as the size of its fallback replacement, e.g. one ASCII
        // replacement char counts 1. The position passed is in.index, which already points past
        // ch. This uses the same fallback buffer as encoding.
        List<Character> fallbacks = getFallbackChars(ch, in.index);
        int fallbackByteCount = 0;

        for (Character fallback : fallbacks) {
            if (isAscii(fallback)) {
                fallbackByteCount++;
            } else if (isTwoByteChar(fallback)) {
                fallbackByteCount += 2;
            } else if (isThreeByteChar(fallback)) {
                fallbackByteCount += 3;
            } else {
                // Any surrogate inside the replacement counts as four bytes.
                fallbackByteCount += 4;
            }
        }

        return fallbackByteCount;
    }

    private List<Character> getFallbackChars(char ch, int charIndex) {
        // Make a place to store the fallback characters
        List<Character> fallbackList = new ArrayList<Character>();

        // If fallback returns false the list stays empty and the char counts zero bytes.
        if (fallbackBuffer.fallback(ch, charIndex)) {
            while (fallbackBuffer.getCount() > 0) {
                fallbackList.add(fallbackBuffer.nextChar());
            }
            fallbackBuffer.reset();
        }

        return fallbackList;
    }

    // -------------------------------------------------------------------------
    // Encoding into bytes
    // -------------------------------------------------------------------------

    @Override
    protected void encodeChar(EncoderBuffer buffer) {
        char ch = buffer.chars[buffer.charIndex++];
        
        // Same order-dependent tests as in countBytes; this override replaces the inherited
        // encodeChar.
        if (isAscii(ch)) {
            writeOneByte(buffer, ch);
        } else if (isTwoByteChar(ch)) {
            writeTwoBytes(buffer, ch);
        } else if (isThreeByteChar(ch)) {
            writeThreeBytes(buffer, ch);
        } else {
            // Every surrogate goes through encodeUnit, which pairs it with a following low
            // surrogate or sends it to the fallback.
            encodeLoneSurrogate(buffer, ch);
        }
    }

    private boolean isAscii(char ch) {
        return ch < 0x0080;
    }

    private boolean isTwoByteChar(char ch) {
        return ch < 0x0800;
    }

    private boolean isThreeByteChar(char ch) {
        return !CharClass.isSurrogate(ch);
    }

    private void writeOneByte(EncoderBuffer buffer, char ch) {
        buffer.writeByte((byte) ch);
    }

    private void writeTwoBytes(EncoderBuffer buffer, char ch) {
        // For example, 'é' (0xE9) gives 0xC3 then 0xA9.
        buffer.writeByte((byte) (0xc0 | (ch >> 6)));
        buffer.writeByte((byte) (0x80 | (ch & 0x3f)));
    }

    private void writeThreeBytes(EncoderBuffer buffer, char ch) {
        // For example, '€' (0x20AC) gives 0xE2, 0x82 and 0xAC.
        buffer.writeByte((byte) (0xe0 | (ch >> 12)));
        buffer.writeByte((byte) (0x80 | ((ch >> 6) & 0x3f)));
        buffer.writeByte((byte) (0x80 | (ch & 0x3f)));
    }

    private void encodeLoneSurrogate(EncoderBuffer buffer, char ch) {
        encodeUnit(buffer, ch);
    }

    @Override
    protected void writeCodePoint(EncoderBuffer buffer, int codePoint) {
        // Narrowed to a char, so only the low 16 bits of codePoint are encoded.
        char ch = (char) codePoint;
        
        if (isAscii(ch)) {
            writeOneByte(buffer, ch);
        } else if (isTwoByteChar(ch)) {
            writeTwoBytes(buffer, ch);
        } else if (isThreeByteChar(ch)) {
            writeThreeBytes(buffer, ch);
        } else {
            // A surrogate among fallback chars goes back through encodeUnit, which may take the
            // next input char as its partner.
            encodeLoneSurrogate(buffer, ch);
        }
    }

    @Override
    protected void writeSurrogatePair(EncoderBuffer buffer, char high, char low) {
        // For example, U+D83D U+DE00 combine to 0x1F600, written as F0 9F 98 80.
        int codePoint = Character.toCodePoint(high, low);

        buffer.writeByte((byte) (0xf0 | (codePoint >> 18)));
        buffer.writeByte((byte) (0x80 | ((codePoint >> 12) & 0x3f)));
        buffer.writeByte((byte) (0x80 | ((codePoint >> 6) & 0x3f)));
        buffer.writeByte((byte) (0x80 | (codePoint & 0x3f)));
    }

}
