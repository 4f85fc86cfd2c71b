/*
 * Holds the cursor for one decode pass: the byte window from byteIndex up to byteEnd (exclusive),
 * the output array with its write position, and whether an incomplete trailing sequence must be
 * flushed.
 */
package com.belvovio.signature.internal.compat.runtime.system.text.codec;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;

public class DecodeState {
    public byte[] bytes;
    public char[] chars;
    public int byteIndex;
    public int byteEnd;
    public int charIndex;
    public boolean flush;

    public DecodeState(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush) {
        this.bytes = bytes;
        this.chars = chars;
        this.byteIndex = byteIndex;
        this.byteEnd = byteIndex + byteCount;
        this.charIndex = charIndex;
        this.flush = flush;
    }

    public boolean hasMoreBytes() {
        return byteIndex < byteEnd;
    }

    /**
     * True when at least length bytes remain; with byteIndex 6 and byteEnd 8, length 2 passes and
     * 3 fails.
     */
    public boolean canRead(int length) {
        return byteIndex <= byteEnd - length;
    }

    public void writeChar(char ch) {
        if (charIndex >= chars.length) {
            throw new ArgumentException2("Insufficient Space", "chars");
        }

        chars[charIndex++] = ch;
    }
}
