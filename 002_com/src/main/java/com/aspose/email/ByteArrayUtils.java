/*
 * Static helpers for byte arrays, chars and strings: equality of byte arrays, zero padding written
 * to a stream, concatenation that skips null arrays, prefix tests at an offset, and search and
 * replace of several byte patterns. The byte-array prefix test does the matching for containsAny
 * and replaceAll, which compare a pattern's first byte and only call startsWithAt when it agrees.
 * The only state is a private zero-filled buffer that the padding code reads from.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class ByteArrayUtils
{
    /**
     * The reference check covers the same array passed twice. One null or differing lengths gives
     * false; otherwise elements are compared in order, stopping at the first difference.
     */
    static boolean equalBytes(byte[] left, byte[] right)
    {
        if (com.aspose.email.internal.b.ObjectHelper.referenceEquals(left, right))
        {
            return true;
        }
        if (left == null || right == null)
        {
            return false;
        }
        if (left.length != right.length)
        {
            return false;
        }
        for (int i = 0; i < left.length; i++)
        {
            if (left[i] != right[i])
            {
                return false;
            }
        }
        return true;
    }

    /**
     * 64 KiB of zeros, written in chunks so padding of any size needs no new allocation.
     */
    private static final byte[] zeroBuffer = new byte[65536];

    /**
     * Zero or negative length writes nothing. Otherwise whole buffer-sized chunks are written,
     * then the rest: for 70000 count is 1 and module is 70000 - 65536 = 4464, so one 65536-byte
     * write and one 4464-byte write. An exact multiple ends with a zero-length write.
     */
    static void writePadding(Stream stream, int paddingLength)
    {
        // The stream is checked before the length, so a null stream fails even when no padding is
        // asked for.
        ArgumentValidator.requireNonNull(stream, StringDecoder.decode(new byte[] {}));
        if (paddingLength < 1)
        {
            return;
        }

        int count = paddingLength / zeroBuffer.length;
        int module = paddingLength - count * zeroBuffer.length;
        for (int i = 0; i < count; i++)
        {
            stream.write(zeroBuffer, 0, zeroBuffer.length);
        }
        stream.write(zeroBuffer, 0, module);
    }

    /**
     * Null elements are skipped, so [a, null, b] gives a's bytes followed by b's, and an empty
     * iterable gives an empty array. The IOException declared by write(byte[]) is wrapped in
     * AsposeException.
     */
    public static byte[] concat(Iterable<byte[]> iterable)
    {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        for (byte[] array : iterable)
        {
            if (array != null)
            {
                try
                {
                    output.write(array);
                }
                catch (IOException write)
                {
                    throw new AsposeException(write);
                }
            }
        }

        return output.toByteArray();
    }

    /**
     * Varargs form with the same rule that null arrays are skipped.
     */
    public static byte[] concat(byte[]... array)
    {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        for (byte[] bytes : array)
        {
            if (bytes != null)
            {
                try
                {
                    output.write(bytes);
                }

                catch (IOException write)
                {
                    throw new AsposeException(write);
                }
            }
        }

        return output.toByteArray();
    }

    /**
     * True when str occurs in data starting at index pos, false if it would run past the end; an
     * empty str matches at any pos up to data.length.
     */
    public static boolean startsWithAt(char[] data, int pos, String str)
    {
        if (data.length < pos + str.length())
        {
            return false;
        }

        for (int i = 0; i < str.length(); i++)
        {
            if (data[pos + i] != str.charAt(i))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * String form of the same test, with the same end-of-data rule.
     */
    public static boolean startsWithAt(String data, int pos, String str)
    {
        if (data.length() < pos + str.length())
        {
            return false;
        }

        for (int i = 0; i < str.length(); i++)
        {
            if (data.charAt(pos + i) != str.charAt(i))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Byte-array form; null data or pattern is rejected before the bounds check.
     */
    public static boolean startsWithAt(byte[] data, int pos, byte[] str)
    {
        ArgumentValidator.requireNonNull(data, StringDecoder.decode(new byte[] {}));

        ArgumentValidator.requireNonNull(str, StringDecoder.decode(new byte[] {}));

        if (data.length < pos + str.length)
        {
            return false;
        }

        for (int i = 0; i < str.length; i++)
        {
            if (data[pos + i] != str[i])
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Checks each position against the patterns in turn and returns true at the first full match
     * anywhere. The first-byte test skips the full comparison at most positions, and it needs
     * every pattern to hold at least one byte.
     */
    public static boolean containsAny(byte[] data, Iterable<byte[]> patterns)
    {
        for (int i = 0; i < data.length; i++)
        {
            for (byte[] pattern : patterns)
            {
                if (data[i] == pattern[0])
                {
                    if (startsWithAt(data, i, pattern))
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Replaces left to right in one pass: at each position the first pattern, in iteration order,
     * whose key matches is written as its value and the input skips the whole key; otherwise one
     * byte is copied. For data "aab" with key "ab" and value "X" the result is "aX". Output is
     * never rescanned, so replacements do not cascade.
     */
    public static MemoryStream replaceAll(byte[] data, Iterable<KeyValuePair<byte[], byte[]>> patterns)
    {
        int in = 0;
        // Capacity is set to twice the input size before any writes.
        MemoryStream output = new MemoryStream(data.length * 2);
        while (in < data.length)
        {
            boolean matchFound = false;
            for (KeyValuePair<byte[], byte[]> pattern : patterns)
            {
                if (data[in] == pattern.getKey()[0])
                {
                    if (startsWithAt(data, in, pattern.getKey()))
                    {
                        output.write(pattern.getValue(), 0, pattern.getValue().length);
                        in += pattern.getKey().length;
                        matchFound = true;
                        break;
                    }
                }
            }

            if (matchFound == false)
            {
                output.writeByte(data[in]);
                in++;
            }
        }

        // Rewound to the start so the caller can read the result at once.
        output.seek(0L, 0);
        return output;
    }
}
