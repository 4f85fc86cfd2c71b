/*
 * Encodes chars through the shared escape-sequence encode table into one byte for a single-byte
 * char and two bytes for a double-byte char. Before the first double-byte char it writes the
 * header 27, 36, 41, 67, and it marks each run of double-byte chars with SO (0x0E) before and SI
 * (0x0F) after. Both mode flags carry over between calls. A flushing call closes an open run and
 * makes the next double-byte char write the header again, and countBytes restores both flags after
 * its trial encode.
 */
package com.belvovio.signature.internal.compat.net.system.text.codepage;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.compat.net.system.text.encoding.Encoder;

class EscapeSequenceEncoder extends Encoder {

    private boolean singleByteMode = true; //SO/SI support
    /**
     * This stays true until a header has been written, and it is set back to true by a flushing
     * call or by reset, so each flushed stream gets its own header.
     */
    private boolean needsEscape = true; //ESC support

    private DoubleByteTables tables = DoubleByteTables.escapeSequenceTables;

    @Override
    public int countBytes(char[] chars, int charIndex, int charCount, boolean flush) {
        // The worst case is 3 bytes per char (SO plus a pair), and the 8 covers the header and a
        // closing SI. One double-byte char needs 4+1+2+1 = 8 bytes. Counting runs on this instance
        // and restores its mode state afterwards.
        boolean savedSingleByteMode = singleByteMode;
        boolean savedNeedsEscape = needsEscape;
        try {
            return encodeChars(chars, charIndex, charCount, new byte[charCount * 3 + 8], 0, flush);
        } finally {
            singleByteMode = savedSingleByteMode;
            needsEscape = savedNeedsEscape;
        }
    }

    @Override
    public int encodeChars(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        if (null == chars) {
            throw new ArgumentNullException2("chars");
        }
        if (null == bytes) {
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

        byte[] value;
        int end = charIndex + charCount;
        int startIndex = byteIndex;

        for (int i = charIndex; i < end; i++, charCount--) {
            value = encodeChar(chars[i]);

            // A two-byte result switches to double-byte mode if needed, writing the header first
            // if it has not been written yet and then SO. Example: two double-byte chars followed
            // by a single-byte char give the header, SO, four bytes, SI, and then the single byte.
            if (value.length == 2) {
                if (singleByteMode) {
                    if (needsEscape) {
                        bytes[byteIndex++] = 27;
                        bytes[byteIndex++] = 36;
                        bytes[byteIndex++] = 41;
                        bytes[byteIndex++] = 67;
                        needsEscape = false;
                    }

                    bytes[byteIndex++] = 0x0E;
                    singleByteMode = false;
                }

                bytes[byteIndex++] = value[0];
                bytes[byteIndex++] = value[1];

            } else {
                // A single-byte char after a double-byte run first closes the run with SI.
                if (!singleByteMode) {
                    bytes[byteIndex++] = 0x0F;
                    singleByteMode = true;
                }

                bytes[byteIndex++] = value[0];
            }
        }

        // A flushing call ends with single-byte mode restored, so a later call never continues an
        // open run.
        if (flush) {
            needsEscape = true;
            if (!singleByteMode) {
                bytes[byteIndex++] = 0x0F;
                singleByteMode = true;
            }
        }

        return byteIndex - startIndex;
    }

    /**
     * Unlike a flush, reset puts both flags back without writing SI.
     */
    @Override
    public void reset() {
        super.reset();
        needsEscape = true;
        singleByteMode = true;
    }

    /**
     * The table holds two bytes per char code, high then low, and a zero high byte marks a
     * single-byte char. Char c reads entries 2c and 2c + 1; for c = 0x41 these are entries 130 and
     * 131.
     */
    private byte[] encodeChar(char current) {
        byte high = tables.encodeTable[((int) current * 2)];
        byte low = tables.encodeTable[((int) current * 2 + 1)];

        return (high != 0) ? new byte[]{high, low} : new byte[]{low};
    }

}
