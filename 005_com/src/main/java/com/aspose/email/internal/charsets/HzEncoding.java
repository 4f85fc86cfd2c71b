/*
 * Exposes the HZ encoder and decoder through the Encoding API under code page 52936. Each
 * conversion checks its arguments, creates a new encoder or decoder and runs it with flush set. So
 * within the same call an open ~{ run gets its ~}, and a dangling escape byte becomes '?'. The
 * getBytes and getChars that return arrays fill a worst-case buffer and then copy out only what
 * was written.
 */
package com.aspose.email.internal.charsets;

import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.internal.encoding.Encoder;
import com.aspose.email.internal.encoding.Encoding;
import com.aspose.email.internal.encoding.Decoder;

public class HzEncoding extends Encoding {

    public HzEncoding() {
        super(52936);
    }

    @Override
    public int getMaxByteCount(int charCount) {
        if (charCount < 0)
            throw new ArgumentOutOfRangeException2("charCount");
        // A char costs at most four bytes (~{ plus a pair, or ~} plus a pair or one byte), and a
        // flush may add a closing ~}; 3 chars give 18.
        return charCount * 4 + 6;
    }

    @Override
    public int getMaxCharCount(int byteCount) {
        if (byteCount < 0)
            throw new ArgumentOutOfRangeException2("byteCount");
        // A fresh decoder writes no more chars than bytes; for example ~A gives '~' and 'A' from
        // two bytes. The extra slot is spare.
        return byteCount + 1;
    }

    @Override
    public int getByteCount(char[] chars, int index, int count) {
        if (chars == null)
            throw new ArgumentNullException2("chars");
        if (index < 0 || index > chars.length)
            throw new ArgumentOutOfRangeException2("index");
        if (count < 0 || count > chars.length - index)
            throw new ArgumentOutOfRangeException2("count");
        // Counted with a new encoder and flush set, so a closing ~} is included; for example one
        // two-byte char counts 6 bytes: ~{, the pair and ~}.
        return getEncoder().getByteCount(chars, index, count, true);
    }

    @Override
    public byte[] getBytes(char[] chars) {
        if (chars == null)
            throw new ArgumentNullException2("chars");
        return getBytes(chars, 0, chars.length);
    }

    @Override
    public byte[] getBytes(char[] chars, int index, int count) {
        if (chars == null)
            throw new ArgumentNullException2("chars");
        if (index < 0 || index > chars.length)
            throw new ArgumentOutOfRangeException2("charIndex");
        if (count < 0 || count > chars.length - index)
            throw new ArgumentOutOfRangeException2("charCount");

        // Sized by getMaxByteCount, so the escapes and pairs the encoder writes fit within it.
        byte[] buffer = new byte[getMaxByteCount(count)];
        int byteCount = getBytes(chars, index, count, buffer, 0);
        byte[] result = new byte[byteCount];
        System.arraycopy(buffer, 0, result, 0, result.length);
        return result;
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return getEncoder().getBytes(chars, charIndex, charCount, bytes, byteIndex, true);
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        if (bytes == null)
            throw new ArgumentNullException2("bytes");
        if (index < 0 || index > bytes.length)
            throw new ArgumentOutOfRangeException2("index");
        if (count < 0 || index + count > bytes.length)
            throw new ArgumentOutOfRangeException2("count");
        // Counted with flush set, so a trailing lone ~ counts as one '?'.
        return getDecoder().getCharCount(bytes, index, count, true);
    }

    @Override
    public char[] getChars(byte[] bytes, int index, int count) {
        if (bytes == null)
            throw new ArgumentNullException2("bytes");
        // As in getCharCount, index may equal bytes.length, so an empty array with count 0
        // yields an empty result.
        if (index < 0 || bytes.length < index)
            throw new ArgumentOutOfRangeException2("byteIndex");
        if (count < 0 || bytes.length < (index + count))
            throw new ArgumentOutOfRangeException2("byteCount");

        char[] buffer = new char[getMaxCharCount(count)];
        // The result holds only the chars written; the ~{ and ~} escapes produce none.
        int byteCount = getChars(bytes, index, count, buffer, 0);
        char[] result = new char[byteCount];
        System.arraycopy(buffer, 0, result, 0, result.length);
        return result;
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return getDecoder().getChars(bytes, byteIndex, byteCount, chars, charIndex, true);
    }

    @Override
    public Encoder getEncoder() {
        // A new encoder is made on each call, so shift mode does not carry over from one
        // conversion to the next.
        return new HzEncoder();
    }

    @Override
    public Decoder getDecoder() {
        return new HzDecoder();
    }
}
