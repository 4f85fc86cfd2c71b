/*
 * Encodes chars to bytes with the secondary table, where each char owns two table bytes. A nonzero
 * first byte produces a two-byte sequence, and a zero first byte produces only the second byte. No
 * state is held between chars, so flushing only calls into the base class.
 */
package com.belvovio.signature.internal.codepage;

import com.belvovio.signature.internal.common.runtime.system.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.common.runtime.system.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.common.runtime.system.text.encoding.EncoderBase;

class MultiByteEncoder extends EncoderBase
{
    private DoubleByteTables tables = DoubleByteTables.secondary;
    @Override
    public int countBytes(char[] charArray, int charIndex, int charCount, boolean flush)
    {
        // At most two bytes come from each char, so the scratch array of 2 * charCount + 2 is
        // never overrun.
        return encodeChars(charArray, charIndex, charCount, new byte[2 * charCount + 2], 0, flush);
    }

    @Override
    public int encodeChars(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush)
    {
        if (chars == null)
        {
            throw new ArgumentNullException("chars");
        }

        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }

        if (charIndex < 0 || charIndex > chars.length)
        {
            throw new ArgumentOutOfRangeException("charIndex");
        }

        if (charCount < 0 || charCount > chars.length - charIndex)
        {
            throw new ArgumentOutOfRangeException("charCount");
        }

        if (byteIndex < 0 || byteIndex > bytes.length)
        {
            throw new ArgumentOutOfRangeException("byteIndex");
        }

        // Exclusive end of the source range.
        int dst = charIndex + charCount;
        int result = byteIndex;

        for (int src = charIndex; src < dst; src++)
        {
            // Room in bytes is not checked up front; if the array is too short, an
            // ArrayIndexOutOfBoundsException is thrown after the bytes before it have been stored.
            for (final byte b : encodeChar(chars[src]))
            {
                bytes[byteIndex++] = b;
            }

            charCount--;
        }


        if (flush)
        {
            flush();
        }

        return byteIndex - result;
    }

    // A zero high byte in the table means a single-byte encoding
    private byte[] encodeChar(char chr)
    {
        // Example: char 0x3000 reads entries 0x6000 and 0x6001, so byteTable must hold 131072
        // entries for the whole char range.
        byte highBit = this.tables.byteTable[chr * 2];
        byte lowBit = this.tables.byteTable[chr * 2 + 1];

        return highBit != 0 ? new byte[]{highBit, lowBit} : new byte[]{lowBit};
    }
}
