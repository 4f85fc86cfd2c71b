/*
 * Base for encodings that map each char to exactly one byte and back. The public methods validate
 * the arrays, indices and counts. Then they loop, calling the subclass's encodeChar or decodeByte
 * once per element. Byte and char counts are therefore always equal to the input length.
 */
package com.aspose.email.internal.charsets;

import com.aspose.email.internal.text.Encoding;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

public abstract class SingleByteEncoding extends Encoding
{

    public SingleByteEncoding(int codePage)
    {
        super(codePage);
    }

    @Override
    public int getByteCount(char[] chars, int index, int charCount)
    {
        if (chars == null)
        {
            throw new ArgumentNullException("chars");
        }

        if (index < 0 || index > chars.length)
        {
            throw new ArgumentOutOfRangeException("charIndex");
        }

        if (charCount < 0 || charCount > (chars.length - index))
        {
            throw new ArgumentOutOfRangeException("charCount");
        }

        // The checks above already ensure charCount is at most chars.length - index, so this
        // returns charCount. For example, length 10, index 4 and count 6 gives 6.
        return Math.min(chars.length - index, charCount);
    }

    @Override
    public int getBytes(char[] chars, int index, int charCount, byte[] bytes, int offset)
    {
        if (chars == null)
        {
            throw new ArgumentNullException("chars");
        }
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }
        if (index < 0 || index > chars.length)
        {
            throw new ArgumentOutOfRangeException("charIndex");
        }
        if (charCount < 0 || charCount > (chars.length - index))
        {
            throw new ArgumentOutOfRangeException("charCount");
        }
        if (offset < 0 || offset > bytes.length)
        {
            throw new ArgumentOutOfRangeException("byteIndex");
        }
        // Each char needs one byte of room. For example, 8 bytes with offset 5 leave 3, so a count
        // of 4 throws ArgumentException.
        if ((bytes.length - offset) < charCount)
        {
            throw new ArgumentException("byteIndex");
        }

        int count = charCount;
        // Post-decrement runs the body exactly charCount times, so a count of zero writes nothing.
        while (count-- > 0)
        {
            // index and offset are parameters, so advancing them does not affect the caller's
            // values.
            bytes[offset++] = this.encodeChar(chars[index++]);
        }

        // Returns the number of bytes written, which always equals the number of chars consumed.
        return charCount;
    }

    protected abstract byte encodeChar(char ch);

    @Override
    public int getCharCount(byte[] bytes, int index, int byteCount)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }

        if (index < 0 || index > bytes.length)
        {
            throw new ArgumentOutOfRangeException("index");
        }

        if (byteCount < 0 || byteCount > (bytes.length - index))
        {
            throw new ArgumentOutOfRangeException("count");
        }

        // Each byte decodes to one char, so the count only needs validating.
        return byteCount;
    }

    @Override
    public int getChars(byte[] bytes, int index, int byteCount, char[] chars, int charIndex)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }
        if (chars == null)
        {
            throw new ArgumentNullException("chars");
        }
        if (index < 0 || index > bytes.length)
        {
            throw new ArgumentOutOfRangeException("byteIndex");
        }
        if (byteCount < 0 || byteCount > (bytes.length - index))
        {
            throw new ArgumentOutOfRangeException("byteCount");
        }
        if (charIndex < 0 || charIndex > chars.length)
        {
            throw new ArgumentOutOfRangeException("charIndex");
        }
        // One char slot is needed per byte. For example, 6 chars with charIndex 3 cannot take 4
        // bytes.
        if ((chars.length - charIndex) < byteCount)
        {
            throw new ArgumentException("charIndex");
        }

        int count = byteCount;
        while (count-- > 0)
        {
            chars[charIndex++] = this.decodeByte(bytes[index++]);
        }

        return byteCount;
    }

    protected abstract char decodeByte(byte b);

    @Override
    public int getMaxByteCount(int charCount)
    {
        if (charCount < 0)
        {
            throw new ArgumentOutOfRangeException("charCount");
        }

        // Allows one spare byte, so 5 chars give 6.
        return charCount + 1;
    }

    @Override
    public int getMaxCharCount(int byteCount)
    {
        if (byteCount < 0)
        {
            throw new ArgumentOutOfRangeException("byteCount");
        }

        return byteCount;
    }
}
