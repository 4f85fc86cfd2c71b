/*
 * Encodes each char on its own through the shared extended encode table into one or two bytes,
 * with no state between chars; a flushing call only calls reset.
 */
package com.belvovio.signature.internal.compat.net.system.text.codepage;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.compat.net.system.text.encoding.Encoder;

class ExtendedEncoder extends Encoder {
    private DoubleByteTables tables = DoubleByteTables.extendedTables;

    @Override
    public int countBytes(char[] chars, int charIndex, int charCount, boolean flush) {
        // encodeChar returns at most two bytes, so two bytes per char plus 2 spare are enough; for
        // 5 chars the scratch array has 12 bytes.
        return encodeChars(chars, charIndex, charCount, new byte[charCount * 2 + 2], 0, flush);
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
            // The bytes of a two-byte char are written high first, then low.
            for (byte b : value) {
                bytes[byteIndex++] = b;
            }
        }

        if (flush) {
            reset();
        }

        return byteIndex - startIndex;
    }

    /**
     * The table holds two entries per char code, and a zero high entry means one byte. A char
     * whose two entries are both zero therefore encodes to a single zero byte.
     */
    private byte[] encodeChar(char current) {
        byte high = tables.encodeTable[((int) current * 2)];
        byte low = tables.encodeTable[((int) current * 2 + 1)];

        return (high != 0) ? new byte[]{high, low} : new byte[]{low};
    }
}
