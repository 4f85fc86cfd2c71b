/*
 * Decodes a byte stream that uses ~ escapes. Outside shift mode each byte is a single char and ~
 * starts an escape; after ~{ bytes are read in pairs through the HZ code table until ~} is seen.
 * The shift flag and one pending byte, with its '?' placeholder, survive between calls, so the
 * input may be split at any byte. getCharCount runs getChars into scratch space and restores that
 * state. A flush writes the placeholder for a dangling byte and resets everything.
 */
package com.aspose.email.internal.charsets;

import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.internal.encoding.Decoder;

class HzDecoder extends Decoder {

    private CodeTable table = CodeTable.HZ;

    /**
     * True between ~{ and ~}; the pairing rule applies only while it is set.
     */
    private boolean inShift = false;
    /**
     * Only slot 0 is ever filled, because a byte is stored only when the counts are 0; so the
     * counts are 0 or 1 and the stored char is always the placeholder '?'.
     */
    private byte[] pendingBytes = new byte[2];
    private char[] pendingChars = new char[2];
    private int pendingByteCount = 0;
    private int pendingCharCount = 0;

    public HzDecoder() {
        super();
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        return getCharCount(bytes, index, count, false);
    }

    @Override
    public int getCharCount(byte[] bytes, int byteIndex, int byteCount, boolean flush) {
        if (bytes == null)
            throw new ArgumentNullException2("bytes");
        if (byteIndex < 0 || byteIndex > bytes.length)
            throw new ArgumentOutOfRangeException2("index");
        if (byteCount < 0 || byteCount > bytes.length - byteIndex)
            throw new ArgumentOutOfRangeException2("count");

        // Counting runs the real decode, then puts shift mode and the pending byte back so the
        // decoder state is left as it was.
        boolean savedInShift = inShift;
        byte[] savedPendingBytes = pendingBytes.clone();
        char[] savedPendingChars = pendingChars.clone();
        int savedPendingByteCount = pendingByteCount;
        int savedPendingCharCount = pendingCharCount;
        // One char per byte plus one slot for a flushed placeholder.
        char[] buffer = new char[byteCount + 1];
        int result = getChars(bytes, byteIndex, byteCount, buffer, 0, flush);
        inShift = savedInShift;
        pendingBytes = savedPendingBytes;
        pendingChars = savedPendingChars;
        pendingByteCount = savedPendingByteCount;
        pendingCharCount = savedPendingCharCount;
        return result;
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return getChars(bytes, byteIndex, byteCount, chars, charIndex, false);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush) {
        if (bytes == null)
            throw new ArgumentNullException2("bytes");
        if (chars == null)
            throw new ArgumentNullException2("chars");

        if (byteIndex < 0 || byteIndex > bytes.length)
            throw new ArgumentOutOfRangeException2("byteIndex");
        if (byteCount < 0 || byteIndex + byteCount > bytes.length)
            throw new ArgumentOutOfRangeException2("byteCount");
        if (charIndex < 0 || charIndex > chars.length)
            throw new ArgumentOutOfRangeException2("charIndex");

        int startIndex = charIndex;

        while (byteCount-- > 0) {
            byte b = bytes[byteIndex++];

            // A second byte completes whatever the pending byte started, and resetState then
            // clears the pending slot in each branch.
            if (pendingByteCount == 1) {
                if (inShift) {
                    // In shift mode ~{ and ~ followed by a newline are dropped, ~} leaves shift
                    // mode, and any other pair goes to the table; for example 0x30 0x21 looks up
                    // 0x3021.
                    if (pendingBytes[0] == 0x7E) {
                        if (b == 0x7B || b == 0x0A)
                            ;
                        else if (b == 0x7D)
                            inShift = false;
                        else
                            chars[charIndex++] = decodeDouble(pendingBytes[0], b);
                    } else
                        chars[charIndex++] = decodeDouble(pendingBytes[0], b);
                    resetState();
                } else {
                    // Outside shift mode ~ followed by a newline and ~} are dropped, ~{ enters
                    // shift mode, ~~ gives a single '~', and ~ before any other byte keeps both;
                    // for example ~A gives '~' then 'A'.
                    if (b == 0x0A || b == 0x7D)
                        ;
                    else if (b == 0x7B)
                        inShift = true;
                    else if (b == 0x7E)
                        chars[charIndex++] = (char) 0x7E;
                    else {
                        chars[charIndex++] = (char) 0x7E;
                        chars[charIndex++] = decodeSingle(b);
                    }
                    resetState();
                }
            } else if (pendingByteCount == 0) {
                if (inShift) {
                    // Bytes below 0x20 are taken singly even in shift mode, so a newline inside a
                    // run is not paired.
                    if ((b & 0xFF) < 0x20)
                        chars[charIndex++] = decodeSingle(b);
                    else {
                        pendingBytes[pendingByteCount++] = b;
                        pendingChars[pendingCharCount++] = (char) 0x3F;
                    }
                } else {
                    if (b == 0x7E) {
                        pendingBytes[pendingByteCount++] = b;
                        pendingChars[pendingCharCount++] = (char) 0x3F;
                    } else
                        chars[charIndex++] = decodeSingle(b);
                }
            }
        }

        // A half pair or a lone ~ left at the end is written as its '?' placeholder.
        if (flush) {
            if (pendingCharCount > 0)
                chars[charIndex++] = pendingChars[0];
            reset();
        }

        return charIndex - startIndex;
    }

    private void resetState() {
        pendingBytes = new byte[2];
        pendingByteCount = 0;
        pendingChars = new char[2];
        pendingCharCount = 0;
    }


    @Override
    public void reset() {
        super.reset();
        resetState();
        inShift = false;
    }

    /**
     * Bytes below 0x80 other than '~' map to the same code, 0x80 maps to U+20AC, 0xFF maps to
     * U+F8F5, and the rest, including '~', become '?'.
     */
    private char decodeSingle(byte b) {
        if ((b & 0xFF) < 0x80 && (b & 0xFF) != 0x7E)
            return (char) (b & 0xFF);

        if ((b & 0xFF) == 0x80)
            return (char) 0x20AC;

        if ((b & 0xFF) == 0xFF)
            return (char) 0xF8F5;
        return (char) 0x3F;
    }

    /**
     * The lead goes in the high 8 bits of the table index and the trail in the low 8.
     */
    private char decodeDouble(byte b1, byte b2) {
        return (char) table.chars[((b1 & 0xFF) << 8) | (b2 & 0xFF)];
    }
}
