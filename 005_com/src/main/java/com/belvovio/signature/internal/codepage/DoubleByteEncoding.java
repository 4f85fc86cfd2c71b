/*
 * Provides an encoding whose conversions are done by fresh MultiByteEncoder and MultiByteDecoder
 * objects, which draw on the secondary tables. Each public entry point checks its arguments first.
 * It then either counts by encoding or decoding into scratch space, or sizes a buffer with the
 * worst-case bound, converts into it and copies out the part that was used. Every call flushes,
 * and each call makes a new encoder or decoder, so no partial sequence carries from one call to
 * the next.
 */
package com.belvovio.signature.internal.codepage;

import com.belvovio.signature.internal.common.runtime.system.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.common.runtime.system.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.encoding.DecoderBase;
import com.belvovio.signature.internal.common.runtime.system.text.encoding.EncoderBase;
import com.belvovio.signature.internal.encoding.Encoding;

public class DoubleByteEncoding extends Encoding
{
    public DoubleByteEncoding()
    {
        super(51936);
    }

    @Override
    public int getMaxByteCount2(int charCount)
    {
        if (charCount < 0)
        {
            throw new ArgumentOutOfRangeException("charCount");
        }

        // Two bytes for each char plus two spare, so 3 chars give 8.
        return (2 * charCount) + 2;
    }

    @Override
    public int getMaxCharCount(int byteCount)
    {
        if (byteCount < 0)
        {
            throw new ArgumentOutOfRangeException("byteCount");
        }

        // One char for each byte plus one flushed replacement char, so 5 bytes give 6.
        return byteCount + 1;
    }

    @Override
    public int getByteCount(char[] chars, int index, int count)
    {
        if (chars == null)
        {
            throw new ArgumentNullException("chars");
        }

        if (index < 0 || index > chars.length)
        {
            throw new ArgumentOutOfRangeException("index");
        }

        if (count < 0 || count > chars.length - index)
        {
            throw new ArgumentOutOfRangeException("count");
        }

        // Counting with flush set to true includes anything a final flush would add.
        return getEncoder().countBytes(chars, index, count, true);
    }

    @Override
    public byte[] getBytes(char[] chars)
    {
        if (chars == null)
            throw new ArgumentNullException("chars");

        return getBytes2(chars, 0, chars.length);
    }

    @Override
    public byte[] getBytes2(char[] chars, int charIndex, int charCount)
    {
        if (chars == null)
            throw new ArgumentNullException("chars");

        if (charIndex < 0 || charIndex > chars.length)
            throw new ArgumentOutOfRangeException("charIndex");

        if (charCount < 0 || charCount > (chars.length - charIndex))
            throw new ArgumentOutOfRangeException("charCount");

        // Sized by getMaxByteCount2, so the encode always fits in the buffer.
        byte[] bytes = new byte[getMaxByteCount2(charCount)];
        int byteCount = getBytes3(chars, charIndex, charCount, bytes, 0);
        // Trims the result to the bytes actually written; empty input yields an empty array.
        byte[] output = new byte[byteCount];
        System.arraycopy(bytes, 0, output, 0, byteCount);
        return output;
    }

    @Override
    public int getBytes3(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex)
    {
        return getEncoder().encodeChars(chars, charIndex, charCount, bytes, byteIndex, true);
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }

        if (index < 0 || index > bytes.length)
        {
            throw new ArgumentOutOfRangeException("index");
        }

        if (count < 0 || index + count > bytes.length)
        {
            throw new ArgumentOutOfRangeException("count");
        }

        // Because flush is true, a trailing lone lead byte counts as one char.
        return getDecoder().getCharCountFlush(bytes, index, count, true);
    }

    @Override
    public char[] getChars(byte[] bytes)
    {
        if (bytes == null)
            throw new ArgumentNullException("bytes");

        return getChars(bytes, 0, bytes.length);
    }

    @Override
    public char[] getChars(byte[] bytes, int byteIndex, int byteCount)
    {
        if (bytes == null)
            throw new ArgumentNullException("bytes");

        if ((byteIndex < 0) || (bytes.length < byteIndex))
            throw new ArgumentOutOfRangeException("byteIndex");

        if ((byteCount < 0) || (bytes.length < (byteIndex + byteCount)))
            throw new ArgumentOutOfRangeException("byteCount");

        // A fresh decoder starts with no pending lead, so byteCount + 1 slots always hold the
        // result.
        char[] chars = new char[getMaxCharCount(byteCount)];
        int count = getChars(bytes, byteIndex, byteCount, chars, 0);

        char[] output = new char[count];
        System.arraycopy(chars, 0, output, 0, count);

        return output;
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] output, int charIndex)
    {
        // The caller must give room from charIndex on. Because flush is true, a lone lead byte at
        // the end becomes a replacement char.
        return getDecoder().decode(bytes, byteIndex, byteCount, output, charIndex, true);
    }

    @Override
    public EncoderBase getEncoder()
    {
        // A new encoder is made on each call, so encoder state from one call never reaches
        // another.
        return new MultiByteEncoder();
    }

    @Override
    public DecoderBase getDecoder()
    {
        // A new decoder is made on each call, so a lead byte pending at the end of one call is
        // never paired with the next call's bytes.
        return new MultiByteDecoder();
    }
}
