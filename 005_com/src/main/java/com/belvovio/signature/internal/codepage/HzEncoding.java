/*
 * Gives whole-buffer access to the tilde-escaped double-byte scheme, built on HzEncoder and
 * HzDecoder. Each call checks its arguments and takes a new encoder or decoder, so no shift state
 * carries over from an earlier call. Each runs with flush on, so an open run is closed and a
 * dangling pending byte becomes '?'. Methods that return arrays first fill a worst-case buffer
 * sized by getMaxByteCount2 or getMaxCharCount, then copy out only the part that was used.
 */
package com.belvovio.signature.internal.codepage;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.encoding.DecoderBase;
import com.belvovio.signature.internal.common.api.shared.text.encoding.EncoderBase;
import com.belvovio.signature.internal.encoding.Encoding;

public class HzEncoding extends Encoding {

    public HzEncoding() {
        super(52936);
    }

    /**
     * The size covers HzEncoder's worst case of four bytes per char plus a closing shift sequence.
     * For example, 10 chars give 46 bytes, which is the buffer getBytes2 fills.
     */
    @Override
    public int getMaxByteCount2(int charCount) {
        if (charCount < 0) {
            throw new ArgumentOutOfRangeException2("charCount");
        }
        // Room for shift sequences around the double-byte characters.
        return (charCount * 4) + 6;
    }

    /**
     * This allows one more char than there are bytes, and getChars2 uses it as its buffer size;
     * for example, 5 bytes give room for 6 chars.
     */
    @Override
    public int getMaxCharCount(int byteCount) {
        if (byteCount < 0) {
            throw new ArgumentOutOfRangeException2("byteCount");
        }
        return byteCount + 1;
    }

    @Override
    public int getByteCount(char[] chars, int index, int count) {
        if (chars == null) {
            throw new ArgumentNullException2("chars");
        }
        if ((index < 0) || (index > chars.length)) {
            throw new ArgumentOutOfRangeException2("index");
        }
        if ((count < 0) || (count > (chars.length - index))) {
            throw new ArgumentOutOfRangeException2("count");
        }
        // Counting goes through a new encoder with flush on, so the closing '~}' of a final run is
        // included in the count.
        EncoderBase encoder = getEncoder();
        return encoder.getByteCount(chars, index, count, true);
    }

    @Override
    public byte[] getBytes(char[] chars) {
        if (chars == null) {
            throw new ArgumentNullException2("chars");
        }
        return getBytes2(chars, 0, chars.length);
    }

    @Override
    public byte[] getBytes2(char[] chars, int charIndex, int charCount) {
        if (chars == null) {
            throw new ArgumentNullException2("chars");
        }
        if (charIndex < 0 || charIndex > chars.length) {
            throw new ArgumentOutOfRangeException2("charIndex");
        }
        if (charCount < 0 || charCount > (chars.length - charIndex)) {
            throw new ArgumentOutOfRangeException2("charCount");
        }
        byte[] bytes = new byte[getMaxByteCount2(charCount)];
        int actualCount = getBytes3(chars, charIndex, charCount, bytes, 0);
        // The worst-case buffer is trimmed to the bytes actually written.
        byte[] realBytes = new byte[actualCount];
        System.arraycopy(bytes, 0, realBytes, 0, actualCount);
        return realBytes;
    }

    @Override
    public int getBytes3(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        // This method does no checks of its own; HzEncoder.getBytes checks the arguments and
        // throws on bad ones.
        EncoderBase encoder = getEncoder();
        return encoder.getBytes(chars, charIndex, charCount, bytes, byteIndex, true);
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        if (bytes == null) {
            throw new ArgumentNullException2("bytes");
        }
        if ((index < 0) || (index > bytes.length)) {
            throw new ArgumentOutOfRangeException2("index");
        }
        if ((count < 0) || ((index + count) > bytes.length)) {
            throw new ArgumentOutOfRangeException2("count");
        }
        // A new decoder with flush on counts a trailing pending byte as one char.
        DecoderBase decoder = getDecoder();
        return decoder.getCharCountFlush(bytes, index, count, true);
    }

    @Override
    public char[] getChars(byte[] bytes) {
        if (bytes == null) {
            throw new ArgumentNullException2("bytes");
        }
        return getChars2(bytes, 0, bytes.length);
    }

    @Override
    public char[] getChars2(byte[] bytes, int index, int count) {
        if (bytes == null) {
            throw new ArgumentNullException2("bytes");
        }
        // As in getCharCount, index may equal the length, so an empty array with count 0 yields
        // an empty result.
        if ((index < 0) || (bytes.length < index)) {
            throw new ArgumentOutOfRangeException2("byteIndex");
        }
        if ((count < 0) || (bytes.length < (index + count))) {
            throw new ArgumentOutOfRangeException2("byteCount");
        }
        char[] cArray = new char[getMaxCharCount(count)];
        count = getChars3(bytes, index, count, cArray, 0);
        char[] destinationArray = new char[count];
        System.arraycopy(cArray, 0, destinationArray, 0, count);
        return destinationArray;
    }

    @Override
    public int getChars3(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        // The decoder writes straight into chars starting at charIndex and returns the number of
        // chars it wrote.
        DecoderBase decoder = getDecoder();
        return decoder.decode(bytes, byteIndex, byteCount, chars, charIndex, true);
    }

    @Override
    public EncoderBase getEncoder() {
        // Each call gets a new instance, so it starts outside shift mode with no pending bytes.
        return new HzEncoder();
    }

    @Override
    public DecoderBase getDecoder() {
        return new HzDecoder();
    }

}
