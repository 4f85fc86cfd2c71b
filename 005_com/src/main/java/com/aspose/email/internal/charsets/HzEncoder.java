/*
 * Encodes chars with the HZ code table and wraps runs of two-byte chars in ~{ and ~} escapes. The
 * shift flag persists across calls, so a run can continue into the next call. A flush closes an
 * open run and resets, and getByteCount encodes into scratch space and then puts the flag back.
 */
package com.aspose.email.internal.charsets;

import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.internal.encoding.Encoder;

class HzEncoder extends Encoder {
    private CodeTable table = CodeTable.HZ;
    /**
     * True after ~{ has been written and before the matching ~} is written.
     */
    private boolean inShift = false;

    public HzEncoder() {
        super();
    }

    @Override
    public int getByteCount(char[] chars, int charIndex, int charCount, boolean flush) {
        // Worst case is four bytes per char plus a closing "~}", with spare. Counting runs the
        // real encode, so shift mode is restored afterwards.
        byte[] buffer = new byte[charCount * 4 + 6];
        boolean savedShift = inShift;
        int count = getBytes(chars, charIndex, charCount, buffer, 0, flush);
        inShift = savedShift;
        return count;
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

        // "~{" switches to double-byte mode, "~}" switches back
        int maxPos = charIndex + charCount;
        int startIndex = index;
        for (int i = charIndex; i < maxPos; i++, charCount--) {
            char ch = chars[i];
            byte[] bytes = encodeChar(ch);
            if (bytes.length == 2) {
                // A two-byte table entry for '~' itself is written outside shift mode, so an open
                // run is closed before it.
                if (ch == 0x7E) {
                    if (inShift) {
                        buffer[index++] = 0x7E;
                        buffer[index++] = 0x7D;
                        inShift = false;
                    }
                    for (byte b : bytes)
                        buffer[index++] = b;
                } else {
                    // Any other two-byte char needs shift mode; for example 'A' followed by a
                    // two-byte char writes 'A', then ~{, then the pair.
                    if (!inShift) {
                        buffer[index++] = 0x7E;
                        buffer[index++] = 0x7B;
                        inShift = true;
                    }
                    for (byte b : bytes)
                        buffer[index++] = b;
                }
            } else {
                // Single-byte chars are written outside shift mode, so an open run is closed
                // first.
                if (inShift) {
                    buffer[index++] = 0x7E;
                    buffer[index++] = 0x7D;
                    inShift = false;
                }
                for (byte b : bytes)
                    buffer[index++] = b;
            }
        }

        // Closing an open run here ends the flushed output outside shift mode; reset then clears
        // the flag as well.
        if (flush) {
            if (inShift) {
                buffer[index++] = 0x7E;
                buffer[index++] = 0x7D;
            }
            reset();
        }
        return index - startIndex;
    }

    @Override
    public void reset() {
        super.reset();
        inShift = false;
    }

    // A zero lead byte in the table means the character is encoded as a single byte
    private byte[] encodeChar(char ch) {
        byte b1 = table.bytes[ch * 2];
        byte b2 = table.bytes[ch * 2 + 1];

        return b1 != 0 ? new byte[] { b1, b2 } : new byte[] { b2 };
    }
}
