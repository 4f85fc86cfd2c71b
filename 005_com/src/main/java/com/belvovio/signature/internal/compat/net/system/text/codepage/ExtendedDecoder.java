/*
 * Decodes a double-byte stream through the shared extended tables. A byte from 0x81 to 0xFE is
 * held as a lead byte and combined with whatever byte comes next, and every other byte maps to one
 * char. The held lead byte survives between calls, so a pair split across two getChars calls still
 * decodes. getCharCountFlush does a trial decode and restores the held state, and a flushing
 * decode writes 0x3F for a lead byte left without a trail before clearing it.
 */
package com.belvovio.signature.internal.compat.net.system.text.codepage;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.encoding.DecoderBase;

class ExtendedDecoder extends DecoderBase {
    private DoubleByteTables tables = DoubleByteTables.extendedTables;
    /**
     * leadByte has meaning only while leadPending is true.
     */
    byte leadByte;
    boolean leadPending = false;

    /// <summary>
    /// Calculates the number of characters produced by decoding a range of bytes.
    /// </summary>
    /// <param name="bytes">An array that contains bytes to decode.</param>
    /// <param name="byteIndex">The index of the first byte to decode.</param>
    /// <param name="byteCount">The number of bytes to decode.</param>
    @Override
    public int getCharCount(byte[] bytes, int byteIndex, int byteCount) {

        return getCharCountFlush(bytes, byteIndex, byteCount, false);
    }

    @Override
    public int getCharCountFlush(byte[] bytes, int byteIndex, int byteCount, boolean flush) {
        if (null == bytes) {
            throw new ArgumentNullException2("bytes");
        }
        if (byteIndex < 0 || byteIndex > bytes.length) {
            throw new ArgumentOutOfRangeException2("index");
        }
        if (byteCount < 0 || byteCount > bytes.length - byteIndex) {
            throw new ArgumentOutOfRangeException2("count");
        }

        // Counting decodes on this instance, then puts back the held lead byte state it started with.
        byte savedLeadByte = leadByte;
        boolean savedLeadPending = leadPending;
        try {
            // Each byte yields at most one char and a flush adds at most one replacement char, so
            // byteCount + 1 slots are enough. The finally block restores the held state even
            // though a flushing decode clears it.
            return decode(bytes, byteIndex, byteCount, new char[byteCount + 1], 0, flush);
        } finally {
            leadByte = savedLeadByte;
            leadPending = savedLeadPending;
        }
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        // Without flush, a trailing lead byte stays held for the next call.
        return decode(bytes, byteIndex, byteCount, chars, charIndex, false);
    }

    @Override
    public int decode(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush) {

        if (null == bytes) {
            throw new ArgumentNullException2("bytes");
        }
        if (null == chars) {
            throw new ArgumentNullException2("chars");
        }
        if (byteIndex < 0 || byteIndex > bytes.length) {
            throw new ArgumentOutOfRangeException2("byteIndex");
        }
        if (byteCount < 0 || byteIndex + byteCount > bytes.length) {
            throw new ArgumentOutOfRangeException2("byteCount");
        }
        if (charIndex < 0 || charIndex > chars.length) {
            throw new ArgumentOutOfRangeException2("charIndex");
        }

        byte current;
        int startIndex = charIndex;

        while (byteCount-- > 0) {
            current = bytes[byteIndex++];

            // The byte after a lead byte is always used as its trail, even if it could be a lead
            // or single byte itself; for example, 0x81 followed by 0x41 gives decodeTable[0x8141].
            if (leadPending) {
                chars[charIndex++] = decodeDoubleByte(leadByte, current);
                leadPending = false;
                continue;
            }
            // 0x80 and 0xFF are kept out of the lead range so that decodeSingleByte maps them to
            // fixed chars.
            if ((current & 0xFF) > 0x80 && (current & 0xFF) < 0xFF) {
                leadPending = true;
                leadByte = current;
                continue;
            }

            chars[charIndex++] = decodeSingleByte(current);
        }

        // A lead byte still held at the end cannot be completed, so it becomes the replacement
        // char 0x3F.
        if (flush) {
            if (leadPending) {
                chars[charIndex++] = 0x3F;
            }

            flush();
        }

        return charIndex - startIndex;
    }

    /// <summary>
    /// When overridden in a derived class, sets the decoder back to its initial state.
    /// </summary>
    @Override
    public void flush() {
        super.flush();
        leadPending = false;
    }

    /**
     * Below 0x80 the unsigned byte value is the char. 0x80 and 0xFF have fixed chars, and any
     * other value reaching here gives 0x3F.
     */
    private char decodeSingleByte(byte current) {
        if ((current & 0xFF) < 0x80) {
            return (char) (current & 0xFF);
        } else if ((current & 0xFF) == 0x80) {
            return (char) 0x20AC;
        } else if ((current & 0xFF) == 0xFF) {
            return (char) 0xF8F5;
        } else {
            return (char) 0x3F;
        }
    }

    /**
     * The table index is lead * 256 + trail, with both bytes read unsigned.
     */
    private char decodeDoubleByte(byte pendingByte, byte current) {
        return (char) tables.decodeTable[(int) ((pendingByte & 0xFF) << 8 | (current & 0xFF))];
    }
}
