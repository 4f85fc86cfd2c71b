/*
 * Encodes chars to EUC_CN bytes by looking up each char in a table of byte pairs, and writes one
 * or two bytes per char. Nothing is carried from one char to the next, so a flush only calls
 * reset, and getByteCount simply encodes into scratch space and returns the length.
 */
package com.aspose.email.internal.charsets;

import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.internal.encoding.Encoder;

class EucCnEncoder extends Encoder {

    private CodeTable table = CodeTable.EUC_CN;

    public EucCnEncoder() {
        super();
    }

    @Override
    public int getByteCount(char[] chars, int charIndex, int charCount, boolean flush) {
        // The scratch array allows two bytes per char plus two spare, which covers the longest
        // output encodeChar can give.
        byte[] buffer = new byte[charCount * 2 + 2];
        return getBytes(chars, charIndex, charCount, buffer, 0, flush);
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] buffer, int index, boolean flush) {
        if (chars == null)
            throw new ArgumentNullException2("chars");
        if (buffer == null)
            throw new ArgumentNullException2("bytes");
        if (charIndex < 0 || charIndex > chars.length)
            throw new ArgumentOutOfRangeException2("charIndex");
        if (charCount < 0 || charCount > chars.length - charIndex)
            throw new ArgumentOutOfRangeException2("charCount");
        if (index < 0 || index > buffer.length)
            throw new ArgumentOutOfRangeException2("byteIndex");

        // maxPos is one past the last input char; the chars are encoded in order, and the output
        // index moves on by one or two for each.
        int maxPos = charIndex + charCount;
        int startIndex = index;
        for (int i = charIndex; i < maxPos; i++, charCount--) {
            for (byte b : encodeChar(chars[i]))
                buffer[index++] = b;
        }

        if (flush)
            reset();
        return index - startIndex;
    }

    // A zero lead byte in the table means the character is encoded as a single byte
    private byte[] encodeChar(char ch) {
        // Each char owns the two slots ch*2 and ch*2+1; for example char 0x41 reads slots 0x82 and
        // 0x83.
        byte b1 = table.bytes[ch * 2];
        byte b2 = table.bytes[ch * 2 + 1];

        return b1 != 0 ? new byte[] { b1, b2 } : new byte[] { b2 };
    }
}
