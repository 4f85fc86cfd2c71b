/*
 * Decodes bytes to chars with the EUC_CN code table. Bytes 0x81 to 0xFE open a two-byte pair that
 * is looked up in the table, and every other byte maps on its own. A lead byte left at the end of
 * a call stays in the decoder and joins the first byte of the next call, so a stream may be split
 * at any byte. getCharCount runs getChars into scratch space and then restores that pending byte.
 * A flush emits '?' for an unpaired lead and clears the state through reset.
 */
package com.aspose.email.internal.charsets;

import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.internal.encoding.Decoder;

class EucCnDecoder extends Decoder {

    private CodeTable table = CodeTable.EUC_CN;
    /**
     * The first byte of a pair; it means something only while hasLeadByte is true, and reset
     * clears the flag but not this value.
     */
    byte leadByte;
    boolean hasLeadByte = false;

    public EucCnDecoder() {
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

        // Counting runs the real decode, then puts the pending lead byte back as it was, so
        // a following getChars sees the same state.
        byte savedLeadByte = leadByte;
        boolean savedHasLeadByte = hasLeadByte;
        // Each byte yields at most one char and a flush adds at most one '?', so byteCount + 1
        // slots are enough.
        char[] buffer = new char[byteCount + 1];
        int result;
        try {
            result = getChars(bytes, byteIndex, byteCount, buffer, 0, flush);
        } finally {
            leadByte = savedLeadByte;
            hasLeadByte = savedHasLeadByte;
        }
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
            // Any byte after a lead is taken as the trail, even an ASCII one; for example 0xB0
            // then 0x41 looks up index 0xB041.
            if (hasLeadByte) {
                chars[charIndex++] = decodeDouble(leadByte, b);
                hasLeadByte = false;
                continue;
            }

            // Only 0x81 to 0xFE start a pair, so 0x80 and 0xFF fall through to decodeSingle as
            // single chars.
            if (((b & 0xFF) > 0x80) && ((b & 0xFF) < 0xFF)) {
                hasLeadByte = true;
                leadByte = b;
                continue;
            }
            chars[charIndex++] = decodeSingle(b);
        }

        // An unpaired lead at the end of a flushed call becomes '?', and reset drops the pending
        // state so the next call starts clean.
        if (flush) {
            if (hasLeadByte)
                chars[charIndex++] = (char) 0x3F;
            reset();
        }

        return charIndex - startIndex;
    }

    @Override
    public void reset() {
        super.reset();
        hasLeadByte = false;
    }

    /**
     * Bytes below 0x80 map to the same code, 0x80 maps to U+20AC and 0xFF maps to U+F8F5.
     */
    private char decodeSingle(byte b) {
        if ((b & 0xFF) < 0x80)
            return (char) (b & 0xFF);

        if ((b & 0xFF) == 0x80)
            return (char) 0x20AC;

        if ((b & 0xFF) == 0xFF)
            return (char) 0xF8F5;
        return (char) 0x3F;

    }

    /**
     * The lead goes in the high 8 bits and the trail in the low 8; for example 0xB0 and 0xA1 give
     * index 0xB0A1 (45217).
     */
    private char decodeDouble(byte b1, byte b2) {
        return (char) table.chars[((b1 & 0xFF) << 8) | (b2 & 0xFF)];
    }
}
