/*
 * Turns bytes into chars with a stateful decoder. Bytes with unsigned values 0xA1 to 0xFE, or
 * 0x8E, start a two-byte pair that is looked up in the primary table; other bytes map to chars one
 * for one. A lead byte left at the end of one call is kept in leadByte and leadPending. The first
 * byte of the next call then completes it, unless the first call flushes. getCharCountFlush and
 * getChars both run through decode, and the counting path puts the pending lead back when it is
 * done.
 */
package com.belvovio.signature.internal.codepage;

import com.belvovio.signature.internal.common.runtime.system.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.common.runtime.system.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.encoding.DecoderBase;

class DoubleByteDecoder extends DecoderBase
{
    /**
     * Primary tables, whose charTable is indexed by the two-byte value with the lead byte high.
     */
    private DoubleByteTables tables = DoubleByteTables.primary;

    /**
     * Lead byte held until its trail arrives; it only has meaning while leadPending is true.
     */
    byte leadByte;

    /**
     * True from reading a lead byte until reading its trail, even when they come in separate
     * calls.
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
            // The scratch array has count + 1 slots because each byte yields at most one char and
            // a flush can add one replacement char.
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

        // Kept so the result is the number of chars this call wrote, not the end position in
        // chars.
        int storeCharIndex = charIndex;

        while (byteCount-- > 0)
        {
            byte currentByte = bytes[byteIndex++];

            // The trail byte is taken whatever its value, so a pair such as 0xB0 0x41 still
            // indexes the table.
            if (leadPending)
            {
                chars[charIndex++] = decodeDoubleByte(leadByte, currentByte);
                leadPending = false;
                continue;
            }

            // Lead byte of a two-byte sequence: wait for the trail byte
            if (((currentByte & 0xff) > 0xA0 && (currentByte & 0xff) < 0xff) || (currentByte & 0xff) == 0x8e)
            {
                leadPending = true;
                leadByte = currentByte;
            }
            else
            {
                chars[charIndex++] = decodeSingleByte(currentByte);
            }
        }

        // Without flush, a trailing lead stays pending and this call writes nothing for it.
        if (flush)
        {
            // A lead byte without its trail byte is emitted as a replacement char
            if (leadPending)
            {
                chars[charIndex++] = '\u30fb';
            }

            // Runs after the replacement char is written and clears leadPending, so the next call
            // starts with no pending lead.
            flush();
        }

        return charIndex - storeCharIndex;
    }

    @Override
    public void flush()
    {
        super.flush();

        leadPending = false;
    }

    /**
     * Only bytes that are not leads reach here from decode. Values 0x00 to 0x80 become the char of
     * the same value, 0xA0 and 0xFF get fixed chars, and the rest of 0x81 to 0x9F get the
     * replacement char.
     */
    private char decodeSingleByte(byte currentByte)
    {
        if ((currentByte & 0xff) <= 0x80)
        {
            return (char) (currentByte & 0xff);
        }

        if ((currentByte & 0xff) == 0xA0)
        {
            return '\uf8f0';
        }

        if ((currentByte & 0xff) == 0xff)
        {
            return '\uf8f3';
        }

        return '\u30fb';
    }

    private char decodeDoubleByte(byte b1, byte b2)
    {
        // Example: lead 0xB0 and trail 0xA1 give index 0xB0A1, which is 45217. The table needs an
        // entry for every index up to 0xFEFF.
        return (char) this.tables.charTable[((b1 & 0xff) << 8) | (b2 & 0xff)];
    }
}
