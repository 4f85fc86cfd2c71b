/*
 * Decodes a tilde-escaped double-byte scheme into chars, keeping its state between calls so that
 * input split across buffers decodes as one stream. Outside shift mode each byte goes through
 * decodeSingle, except '~', which is held as a pending byte until the next byte decides what it
 * means. Inside shift mode bytes are paired and go through decodeDouble. The fields inShift, state
 * and the pending buffers carry this progress. resetBuffers clears the pending part after each
 * pair, and flush ends the stream by clearing everything and leaving shift mode.
 */
package com.belvovio.signature.internal.codepage;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.encoding.DecoderBase;

class HzDecoder extends DecoderBase {

    private DoubleByteTables lookup = DoubleByteTables.instance;

    private boolean inShift = false;
    private byte[] pendingBytes = new byte[2];
    private char[] pendingChars = new char[2];
    /**
     * This is 1 while a byte waits in pendingBytes[0] for its partner, and 0 otherwise; no other
     * value is ever set.
     */
    private int state = 0;
    /**
     * This counts the '?' placeholders in pendingChars, so flush knows a byte is still waiting.
     */
    private int pendingCount = 0;

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        return getCharCountFlush(bytes, index, count, false);
    }

    @Override
    public int getCharCountFlush(byte[] bytes, int index, int count, boolean flush) {
        if (bytes == null) {
            throw new ArgumentNullException2("bytes");
        }
        if (index < 0 || index > bytes.length) {
            throw new ArgumentOutOfRangeException2("index");
        }
        if (count < 0 || count > bytes.length - index) {
            throw new ArgumentOutOfRangeException2("count");
        }
        // Decode into a scratch buffer and only keep the number of chars.
        char[] chars = new char[count + 1];
        // Counting runs the real decode, then puts the pending and shift state back so the
        // decoder is left as it was.
        boolean savedInShift = inShift;
        byte[] savedPendingBytes = pendingBytes.clone();
        char[] savedPendingChars = pendingChars.clone();
        int savedState = state;
        int savedPendingCount = pendingCount;
        int result = decode(bytes, index, count, chars, 0, flush);
        inShift = savedInShift;
        pendingBytes = savedPendingBytes;
        pendingChars = savedPendingChars;
        state = savedState;
        pendingCount = savedPendingCount;
        return result;
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return decode(bytes, byteIndex, byteCount, chars, charIndex, false);
    }

    @Override
    public int decode(byte[] bytes, int index, int count, char[] chars, int charIndex, boolean flush) {
        if (bytes == null) {
            throw new ArgumentNullException2("bytes");
        }
        if (chars == null) {
            throw new ArgumentNullException2("chars");
        }
        if (index < 0 || index > bytes.length) {
            throw new ArgumentOutOfRangeException2("byteIndex");
        }
        if (count < 0 || index + count > bytes.length) {
            throw new ArgumentOutOfRangeException2("byteCount");
        }
        if (charIndex < 0 || charIndex > chars.length) {
            throw new ArgumentOutOfRangeException2("charIndex");
        }

        int charStart = charIndex;

        // keep going until all the bytes have been read
        while (count-- > 0) {

            byte b = bytes[index++];

            if (state == 1) { // one byte is pending
                if (inShift) {
                    if (pendingBytes[0] == '~') {
                        // Inside shift mode, '~{' and '~' followed by a newline are dropped and
                        // '~}' leaves shift mode. Any other byte makes '~' the lead byte of a
                        // pair, so bytes 0x7E 0x41 look up index 0x7E41.
                        if (b == '{' || b == '\n') {
                            // nothing to do
                        } else if (b == '}') {
                            inShift = false;
                        } else {
                            chars[charIndex++] = decodeDouble(pendingBytes[0], b);
                        }
                    } else {
                        chars[charIndex++] = decodeDouble(pendingBytes[0], b);
                    }
                    resetBuffers();
                } else { // byte following a '~' outside shift mode
                    // After '~' outside shift mode, '~\n' and '~}' yield nothing, '~{' enters
                    // shift mode and '~~' yields one '~'. Any other byte yields '~' followed by
                    // that byte decoded singly, giving two chars for two bytes.
                    if (b != '\n' && b != '}') {
                        if (b == '{') {
                            inShift = true;
                        } else if (b == '~') {
                            chars[charIndex++] = '~';
                        } else {
                            chars[charIndex++] = '~';
                            chars[charIndex++] = decodeSingle(b);
                        }
                    }
                    resetBuffers();
                }
            } else if (state == 0) {
                // b is first byte of double byte pair
                if (inShift) {
                    // Bytes below 32, such as '\n' (10), are not paired in shift mode and pass
                    // through as single chars.
                    if ((b & 255) < 32) {
                        chars[charIndex++] = decodeSingle(b); // control chars are passed through
                    } else {
                        pendingBytes[state++] = b;
                        pendingChars[pendingCount++] = '?';
                    }
                    continue;
                }

                if (b == '~') { // tilde 126 (0x7e)
                    pendingBytes[state++] = b;
                    pendingChars[pendingCount++] = '?';
                } else {
                    chars[charIndex++] = decodeSingle(b);
                }

            }
        }

        if (flush) {
            if (pendingCount > 0) {
                // The pending byte itself is never decoded; its '?' placeholder is written
                // instead, so a lone trailing '~' or lead byte gives one '?'.
                chars[charIndex++] = pendingChars[0];
            }
            flush();
        }

        return (charIndex - charStart);
    }

    /**
     * Swaps in new zeroed pending arrays and returns to state 0. inShift is left alone, so ending
     * a pair does not leave shift mode.
     */
    private void resetBuffers() {
        pendingBytes = new byte[2];
        state = 0;
        pendingChars = new char[2];
        pendingCount = 0;
    }

    @Override
    public void flush() {
        super.flush();
        resetBuffers();
        inShift = false;
    }

    private char decodeSingle(byte b) {
        // ASCII bytes map to themselves, except '~', which falls through to '?'. Masking with 255
        // reads the byte as 0..255, so 0x80 counts as 128 rather than -128.
        if ((b & 255) < 128 && (b & 255) != '~') {
            return (char) (b & 255);
        }
        if ((b & 255) == 128) {
            return (char) 8364; // euro sign
        } else if ((b & 255) == 255) {
            return (char) 63733;
        }
        return (char) '?';

    }

    private char decodeDouble(byte b1, byte b2) {
        // The two masked bytes form the table index, so 0xB0 and 0xA1 give (176 << 8) | 161 =
        // 45217.
        return (char) lookup.toUnicode[((b1 & 255) << 8) | (b2 & 255)];
    }

}
