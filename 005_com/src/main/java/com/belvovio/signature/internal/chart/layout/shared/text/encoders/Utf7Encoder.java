/*
 * Encodes chars in UTF-7 style. Chars marked in directChars are written as single ASCII bytes.
 * Other chars are packed 16 bits at a time into bitBuffer and written as base64 sextets after a
 * '+' shift byte. bitCount is -1 outside a shift run and otherwise counts the buffered bits not
 * yet written. A direct char, or a flushed call, writes the leftover bits padded with zeros and
 * closes the run with '-'. Shift state carries across encode calls until then or until reset. This
 * encoder never calls the fallback buffer.
 */
package com.belvovio.signature.internal.chart.layout.shared.text.encoders;

import com.belvovio.signature.internal.chart.layout.shared.ex.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.encoding.EncoderFallback;

public class Utf7Encoder extends AbstractEncoder {
    /**
     * When true, the extra punctuation set in initTables is also written directly.
     */
    private boolean optionalDirect;

    // generated base64 encode table
    private byte[] base64Alphabet;

    // characters that can be direct encoded in UTF7
    private boolean[] directChars;

    private final int unsetBits = -1;
    private final int zeroValue = 0;

    /**
     * Only the low bitCount bits are still unwritten; older bits shifting out of the top of the
     * int have already been emitted.
     */
    public int bitBuffer = zeroValue;
    /**
     * -1 means no open run; between chars an open run holds 0 to 5 bits.
     */
    public int bitCount = unsetBits;

    public Utf7Encoder(boolean optionalDirect, EncoderFallback provider) {
        super(provider);
        this.optionalDirect = optionalDirect;
        initTables();
    }

    @Override
    public void reset() {
        bitBuffer = zeroValue;
        bitCount = unsetBits;
    }

    @Override
    public int getBytes(char[] chars, int index, int count, boolean flush) {
        return encode(chars, index, count, new byte[getMaxByteCount(count)], 0, flush);
    }

    @Override
    protected void finish(EncoderBuffer buffer) {
        flushIfFinal(buffer);
    }

    @Override
    protected void encodeChar(EncoderBuffer buffer) {
        char ch = buffer.chars[buffer.charIndex++];

        // Non-ASCII chars, and ASCII chars not marked in the table, go to base64.
        if (isDirectChar(ch)) {
            writeDirectChar(buffer, ch);
        } else {
            encodeBase64Char(buffer, ch);
        }
    }

    private boolean isDirectChar(char ch) {
        return ch < 0x80 && directChars[ch];
    }

    private void writeDirectChar(EncoderBuffer buffer, char ch) {
        // An open run is closed first, since a direct byte inside it would be read as base64.
        if (bitCount >= 0) closeBase64Run(buffer);
        buffer.writeByte((byte) ch);
    }

    private void encodeBase64Char(EncoderBuffer buffer, char ch) {
        // Outside a run, '+' is written as "+-" rather than being base64-encoded; inside a run it
        // is base64-encoded like any other char.
        if (bitCount < 0 && ch == '+') {
            openShift(buffer);
            closeShift(buffer);
            return;
        }
        if (bitCount < 0) openShift(buffer);
        // For example, in a fresh run 'é' (0xE9) makes 16 bits, and two sextets are written,
        // leaving 4. The next char makes 20 bits, and three sextets leave 2.
        bitBuffer = (bitBuffer << 16) | ch;
        bitCount += 16;

        while (bitCount >= 6) {
            bitCount -= 6;
            emitSextet(buffer);
        }
    }

    private void emitSextet(EncoderBuffer buffer) {
        // bitCount is lowered before this call, so the shift picks the six bits just above those
        // still held.
        buffer.writeByte(base64Alphabet[(bitBuffer >> bitCount) & 0x3f]);
    }

    private void flushBits(EncoderBuffer buffer) {
        // Pads the remaining bits with zeros on the right to fill the last sextet, e.g. 4 held
        // bits are shifted left by 2.
        buffer.writeByte(base64Alphabet[(bitBuffer << (6 - bitCount)) & 0x3f]);
        bitCount = 0;
    }

    private void openShift(EncoderBuffer buffer) {
        buffer.writeByte((byte) '+');
        bitCount = 0;
    }

    private void closeShift(EncoderBuffer buffer) {
        buffer.writeByte((byte) '-');
        bitCount = unsetBits;
    }

    private void closeBase64Run(EncoderBuffer buffer) {
        // With no leftover bits, no padding sextet is needed before '-'.
        if (bitCount > 0) flushBits(buffer);
        closeShift(buffer);
    }

    private void flushIfFinal(EncoderBuffer buffer) {
        if (bitCount >= 0 && buffer.endOfInput) {
            closeBase64Run(buffer);
            // closeShift has already set bitCount to -1; this clears the stale bits as well.
            bitBuffer = zeroValue;
        }
    }

    @Override
    public int getMaxByteCount(int charCount) {
        // getBytes calls this before encode validates its arguments, so a negative count is
        // rejected here first.
        if (charCount < 0)
            throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");

        // Worst case: 3 bytes per char, plus 2 for the shift characters
        return charCount * 3 + 2;
    }

    // -------------------------------------------------------------------------
    // Utf7 table initializors.
    // -------------------------------------------------------------------------

    private void initTables() {
        // base64Alphabet Initializer
        base64Alphabet = new byte["ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".length()];

        for (int i = 0; i < 64; i++) {
            base64Alphabet[i] = (byte) ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").charAt(i);
        }

        // directChars Initializer
        directChars = new boolean[128];

        // Only the listed ASCII chars are marked; every other entry of the 128-entry table stays
        // false.
        for (int i = 0, length = "\t\n\r '(),-./0123456789:?ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".length();
             i < length; i++) {
            directChars["\t\n\r '(),-./0123456789:?ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(i)] = true;
        }

        if (optionalDirect) {
            for (int i = 0, length = "!\"#$%&*;<=>@[]^_`{|}".length(); i < length; i++) {
                directChars["!\"#$%&*;<=>@[]^_`{|}".charAt(i)] = true;
            }
        }
    }
}
