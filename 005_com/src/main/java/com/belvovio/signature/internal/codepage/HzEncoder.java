/*
 * Encodes chars into bytes, writing single-byte codes as they are and opening '~{' before a run of
 * two-byte codes and '~}' after it. encodeChar looks each char up in a shared table, and getBytes
 * decides char by char whether to open or close shift mode. inShift carries that mode across
 * calls. flush closes a run that is still open, and reset returns to single-byte mode.
 */
package com.belvovio.signature.internal.codepage;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.common.api.shared.text.encoding.EncoderBase;

class HzEncoder extends EncoderBase {

    private DoubleByteTables lookup = DoubleByteTables.instance;
    private boolean inShift = false;

    /**
     * Each char writes at most four bytes, a two-byte shift sequence plus a two-byte code, and
     * flush adds at most two more. For example, 3 chars fit in the 18-byte scratch buffer.
     */
    @Override
    public int getByteCount(char[] chars, int index, int count, boolean flush) {
        // This is the same worst-case size as HzEncoding.getMaxByteCount2. Counting runs the real
        // encode, so inShift is restored afterwards.
        byte[] bytes = new byte[(count * 4) + 6];
        // Encode into a scratch buffer and only keep the number of bytes.
        boolean savedShift = inShift;
        int byteCount = getBytes(chars, index, count, bytes, 0, flush);
        inShift = savedShift;
        return byteCount;
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {

        if (chars == null) {
            throw new ArgumentNullException2("chars");
        }

        if (bytes == null) {
            throw new ArgumentNullException2("bytes");
        }

        if (charIndex < 0 || charIndex > chars.length) {
            throw new ArgumentOutOfRangeException2("charIndex");
        }

        if (charCount < 0 || charCount > chars.length - charIndex) {
            throw new ArgumentOutOfRangeException2("charCount");
        }

        if (byteIndex < 0 || byteIndex > bytes.length) {
            throw new ArgumentOutOfRangeException2("byteIndex");
        }

        int byteStart = byteIndex;
        int startOfActualChars = charIndex;
        int charsToRead = charIndex + charCount;

        for (int i = startOfActualChars; i < charsToRead; i++, charCount--) {
            char charToConvert = chars[i];

            byte[] inbuffer = encodeChar(charToConvert);

            if (inbuffer.length == 2) {
                // A '~' with a two-byte code is written outside shift mode. Any open run is closed
                // first, so this char never opens a run.
                if (charToConvert == '~') {
                    if (inShift) {
                        bytes[byteIndex++] = (byte) '~';
                        bytes[byteIndex++] = (byte) '}';
                        inShift = false;
                    }
                    for (byte b : inbuffer) {
                        bytes[byteIndex++] = b;
                    }
                } else {
                    if (!inShift) {
                        bytes[byteIndex++] = (byte) '~';
                        bytes[byteIndex++] = (byte) '{';
                        inShift = true;
                    }
                    for (byte b : inbuffer) {
                        bytes[byteIndex++] = b;
                    }
                }
            } else {
                // A single-byte code closes any open run before it is written. For example, a
                // two-byte char followed by a one-byte char gives '~{', two bytes, '~}' and then
                // one byte.
                if (inShift) {
                    bytes[byteIndex++] = (byte) '~';
                    bytes[byteIndex++] = (byte) '}';
                    inShift = false;
                }
                for (byte b : inbuffer) {
                    bytes[byteIndex++] = b;
                }
            }
        }

        if (flush) {
            // This closes a run still open at the end. Without flush, the run stays open for the
            // next call.
            if (inShift) {
                bytes[byteIndex++] = (byte) '~';
                bytes[byteIndex++] = (byte) '}';
            }
            reset();
        }
        return byteIndex - byteStart;
    }

    @Override
    public void reset() {
        super.reset();
        inShift = false;
    }

    private byte[] encodeChar(char c) {
        byte b1 = lookup.fromUnicode[(c) * 2];
        byte b2 = lookup.fromUnicode[(c) * 2 + 1];
        // A zero first byte marks a single-byte entry, so only the second byte is used; an entry
        // {0, x} becomes the single byte x.
        return b1 != 0 ? new byte[]{b1, b2} : new byte[]{b2};
    }

}
