/*
 * Decodes bytes to chars through the secondary table. Every byte from 0x81 to 0xFE is treated as
 * the lead of a two-byte pair, and other bytes map one for one. A lead byte at the end of a call
 * stays in leadByte and leadPending for the next call's first byte, unless the call flushes.
 * Counting and decoding share decode, and getCharCountFlush restores the pending lead afterwards.
 */
package com.belvovio.signature.internal.codepage;

import com.belvovio.signature.internal.common.runtime.system.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.common.runtime.system.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.encoding.DecoderBase;

class MultiByteDecoder extends DecoderBase
{
    /**
     * Secondary tables, whose charTable is indexed with the lead byte in the high eight bits and
     * the trail byte in the low eight.
     */
    private DoubleByteTables tables = DoubleByteTables.secondary;

    /**
     * The held lead byte; it has meaning only while leadPending is true.
     */
    byte leadByte;

    /**
     * Set by a lead byte and cleared by its trail or by flush, and it survives between calls.
     */
    boolean leadPending = false;
    @Override
    public int getCharCount(byte[] bytes, int index, int count)
    {
        return getCharCountFlush(bytes, index, count, false);
    }

    @Override
    public int getCharCountFlush(byte[] bytes, int index, int count, boolean flush)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }

        if (index < 0 || index > bytes.length)
        {
            throw new ArgumentOutOfRangeException("index");
        }

        if (count < 0 || count > bytes.length - index)
        {
            throw new ArgumentOutOfRangeException("count");
        }

        // Counts by decoding into scratch space, then puts the pending lead back as it was, so
        // a following decode sees the same state.
        byte savedLeadByte = leadByte;
        boolean savedLeadPending = leadPending;
        try
        {
            // count + 1 slots, since each byte gives at most one char and a flush may add one
            // more.
            return decode(bytes, index, count, new char[count + 1], 0, flush);
        }
        finally
        {
            leadByte = savedLeadByte;
            leadPending = savedLeadPending;
        }
    }

    @Override
    public int getChars(byte[] bytes, int index, int byteCount, char[] chars, int charIndex)
    {
        return decode(bytes, index, byteCount, chars, charIndex, false);
    }

    @Override
    public int decode(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }

        if (chars == null)
        {
            throw new ArgumentNullException("chars");
        }

        if (byteIndex < 0 || byteIndex > bytes.length)
        {
            throw new ArgumentOutOfRangeException("byteIndex");
        }

        if (byteCount < 0 || byteIndex + byteCount > bytes.length)
        {
            throw new ArgumentOutOfRangeException("byteCount");
        }

        if (charIndex < 0 || charIndex > chars.length)
        {
            throw new ArgumentOutOfRangeException("charIndex");
        }

        // Start position, so the result counts only the chars written by this call.
        int prevCharIndex = charIndex;

        while (byteCount-- > 0)
        {
            byte currentByte = bytes[byteIndex++];

            // Any byte value is accepted as the trail; for example, 0x81 0x30 forms index 0x8130.
            if (leadPending)
            {
                chars[charIndex++] = decodeDoubleByte(leadByte, currentByte);
                leadPending = false;
                continue;
            }

            // Lead byte of a two-byte sequence: wait for the trail byte
            if (((currentByte & 0xff) > 0x80 && (currentByte & 0xff) < 0xff))
            {
                leadPending = true;
                leadByte = currentByte;
            }
            else
            {
                chars[charIndex++] = decodeSingleByte(currentByte);
            }
        }

        // Without flush, a lone lead at the end is held back and produces no char in this call.
        if (flush)
        {
            // A lead byte without its trail byte is emitted as a replacement char
            if (leadPending)
            {
                chars[charIndex++] = '?';
            }

            // Clears leadPending after any '?' is written, leaving the decoder ready for fresh
            // input.
            flush();
        }

        return charIndex - prevCharIndex;
    }

    @Override
    public void flush()
    {
        super.flush();

        leadPending = false;
    }

    /**
     * Bytes 0x00 to 0x7F give the char of the same value, while 0x80 and 0xFF each map to a fixed
     * char.
     */
    private char decodeSingleByte(byte currentByte)
    {
        if ((currentByte & 0xff) < 0x80)
        {
            return (char) (currentByte & 0xff);
        }

        if ((currentByte & 0xff) == 0x80)
        {
            return '\u20ac';
        }

        if ((currentByte & 0xff) == 0xff)
        {
            return '\uf8f5';
        }

        return '?';
    }

    private char decodeDoubleByte(byte b1, byte b2)
    {
        // Example: 0xD6 0xD0 gives index 0xD6D0, which is 54992. Entries are needed up to index
        // 0xFEFF.
        return (char) this.tables.charTable[((b1 & 0xff) << 8) | (b2 & 0xff)];
    }
}
