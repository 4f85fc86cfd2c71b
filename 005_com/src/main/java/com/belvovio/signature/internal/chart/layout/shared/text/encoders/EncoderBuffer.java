/*
 * Mutable cursor for one encode call: chars are read from charIndex up to the exclusive charLimit,
 * and writeByte appends bytes at byteIndex and advances it.
 */
package com.belvovio.signature.internal.chart.layout.shared.text.encoders;

import com.belvovio.signature.internal.chart.layout.shared.ex.ArgumentException;

public class EncoderBuffer {
    public char[] chars;
    public byte[] bytes;

    public int charIndex;
    public int charLimit;

    public int byteIndex;

    public boolean endOfInput;

    public EncoderBuffer(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean endOfInput) {
        this.chars = chars;
        this.bytes = bytes;

        this.charIndex = charIndex;
        this.charLimit = charIndex + charCount;

        this.byteIndex = byteIndex;

        this.endOfInput = endOfInput;
    }

    /**
     * Throws once byteIndex reaches the array end, so output never runs past the caller's array;
     * bytes written before the throw stay in it.
     */
    public void writeByte(byte b) {
        if (byteIndex >= bytes.length) {
            throw new ArgumentException("Insufficient Space", "bytes");
        }
        bytes[byteIndex++] = b;
    }
}
