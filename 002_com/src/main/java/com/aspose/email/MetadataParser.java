/*
 * Parses a byte buffer of length-prefixed key/value metadata into VCardProperty2 objects. The
 * cursor and lengths are one-element arrays, so each call advances a shared position and passes
 * the next field's length to the following call. readMetadataHeader finds the marker and reads the
 * first key length; then each readKeyValue reads a key of that many bytes, its value, and the next
 * key's length. A value comes in two shapes: an all-digit token gives a character count for an
 * escaped string, while any other token holds the value text followed by the next length.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.internal.b.ArrayCopy;
import com.aspose.email.internal.b.CharClassifier;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.Array;

import java.io.ByteArrayOutputStream;

class MetadataParser
{
    public static boolean readMetadataHeader(byte[] data, int[] pos, int[] metadataLength)
    {
        // Returns at the first marker found; pos and metadataLength are written only when it
        // returns true.
        for (int posToRead = 0; posToRead < data.length; posToRead++)
        {
            // looks for the metadata marker, followed by the digits of its length
            if ((char)(data[posToRead] & 0xff) == 0x6D && posToRead < data.length - StringDecoder.decode(new byte[] {}).length()
                && (char)(data[posToRead + 1] & 0xff) == 0x65 && (char)(data[posToRead + 2] & 0xff) == 0x74 && (char)(data[posToRead + 3] & 0xff) == 0x61
                && (char)(data[posToRead + 4] & 0xff) == 0x64 && (char)(data[posToRead + 5] & 0xff) == 0x61 && (char)(data[posToRead + 6] & 0xff) == 0x74
                && (char)(data[posToRead + 7] & 0xff) == 0x61 && (char)(data[posToRead + 8] & 0xff) == 0x22 && (char)(data[posToRead + 9] & 0xff) == 0x3a
                && (char)(data[posToRead + 10] & 0xff) == 0x22)
            {
                // Moves the cursor past the marker by the length of the decoded marker text.
                pos[0] = posToRead + StringDecoder.decode(new byte[] {}).length();
                TextBuilder buffer = new TextBuilder(100);
                // Digits up to the 0x3A byte form the length and other bytes in between are
                // skipped; digit bytes 1 and 2 followed by 0x3A give 12.
                while (pos[0] < data.length && (char)(data[pos[0]] & 0xff) != 0x3A)
                {
                    if (CharClassifier.isDigit((char)(data[pos[0]] & 0xff)))
                    {
                        buffer.append((char)(data[pos[0]] & 0xff));
                    }
                    pos[0]++;
                }

                metadataLength[0] = IntFormatter.parse(buffer.toString());
                // Steps over the 0x3A byte so the cursor rests on the first key byte.
                pos[0]++;
                return true;
            }
        }
        return false;
    }

    /**
     * On entry length holds the key's byte count; on return it holds the next key's length.
     * Returns null when that count is not positive, exceeds the bytes left, or the key decodes to
     * empty, so a length of 0 set below also ends reading at the next call.
     */
    public static VCardProperty2 readKeyValue(byte[] data, int[] pos, int[] length)
    {
        if (length[0] <= 0 || length[0] > data.length - pos[0])
        {
            return null;
        }
        // Advances pos by exactly the key length.
        String key = readEncodedString(data, length[0], pos);
        if (StringHelper.isNullOrEmpty(key))
        {
            return null;
        }

        VCardProperty2 result = new VCardProperty2();
        result.setName(key);
        // Starts true and readToken clears it on any non-digit byte, so an empty token still
        // counts as encoded.
        boolean[] isValueEncoded = new boolean[] { true };
        String valueString = readToken(data, pos, isValueEncoded);
        // A digit-only token is the value's character count; readValue reads the value and then
        // the next key length.
        if (isValueEncoded[0])
        {
            length[0] = IntFormatter.parse(valueString.toString());
            result.setValue(readValue(data, pos, length));
        }
        else
        {
            // Otherwise the trailing digits are peeled off from the end: token "abc42" gives
            // buffer "42", next length 42 and value "abc". With no trailing digits tryParse fails
            // and the length becomes 0.
            TextBuilder buffer = new TextBuilder(100);
            for (int i = valueString.length() - 1; i >= 0 && CharClassifier.isDigit(valueString.charAt(i)); i--)
            {
                buffer.insert(0, valueString.charAt(i));
            }
            if (!IntFormatter.tryParse(buffer.toString(), length))
            {
                length[0] = 0;
            }

            result.setValue(StringHelper.substring(valueString, 0, valueString.length() - buffer.length()));
        }

        return result;
    }

    /**
     * Takes each byte as one char until the 0x3A byte, a 0x22 byte not preceded by 0x5C, or the
     * end of data, then leaves the cursor one past the terminator.
     */
    private static String readToken(byte[] data, int[] pos, boolean[] isValueEncoded)
    {
        TextBuilder buffer = new TextBuilder(100);

        while (pos[0] < data.length && (char)(data[pos[0]] & 0xff) != 0x3a && ((char)(data[pos[0]] & 0xff) != 0x22 || (char)(data[pos[0] - 1] & 0xff) == 0x5c))
        {
            if (!CharClassifier.isDigit((char)(data[pos[0]] & 0xff)))
            {
                isValueEncoded[0] = false;
            }
            buffer.append((char)(data[pos[0]] & 0xff));
            pos[0]++;
        }
        pos[0]++; // skip the terminator
        return buffer.toString();
    }

    /**
     * Reads length[0] characters of escaped text, then the digits before the next terminator as
     * the next key length, skipping non-digit bytes there.
     */
    private static String readValue(byte[] data, int[] pos, int[] length)
    {
        String escaped = readEscapedString(data, length[0], pos);
        TextBuilder buffer = new TextBuilder(100);
        while (pos[0] < data.length && (char)(data[pos[0]] & 0xff) != 0x3a && ((char)(data[pos[0]] & 0xff) != 0x22 || (char)(data[pos[0] - 1] & 0xff) == 0x5c))
        {
            if (CharClassifier.isDigit((char)(data[pos[0]] & 0xff)))
            {
                buffer.append((char)(data[pos[0]] & 0xff));
            }
            pos[0]++;
        }
        pos[0]++; // skip the terminator

        length[0] = IntFormatter.parse(buffer.toString());
        return escaped;
    }

    /**
     * Counted in bytes: copies exactly length bytes and decodes them as UTF-8, relying on the
     * caller's check that they fit.
     */
    private static String readEncodedString(byte[] data, int length, int[] pos)
    {
        byte[] buffer2 = new byte[length];
        ArrayCopy.copy(Array.boxing(data), pos[0], Array.boxing(buffer2), 0, length);
        pos[0] += length;
        return TextEncoding.getUTF8().getString(buffer2);
    }

    /**
     * Counted in characters: each pass takes one ASCII byte, one two-byte escape or one whole
     * UTF-8 sequence, so length is not a byte count. Stops early at the end of data.
     */
    private static String readEscapedString(byte[] data, int length, int[] pos)
    {
        ByteArrayOutputStream buffer2 = new ByteArrayOutputStream();
        for (int i = 0; i < length && pos[0] < data.length; i++)
        {
            if ((0xff & data[pos[0]]) < 0x7F)
            {
                // The pair 0x5C, 0x6E is kept as both bytes, not turned into a control character.
                if (data[pos[0]] == 0x5C && pos[0] + 1 < data.length && data[pos[0] + 1] == 0x6E)
                {
                    buffer2.write(data[pos[0]++]);
                    buffer2.write(data[pos[0]++]);
                }
                else if (data[pos[0]] == 0x5C && pos[0] + 1 < data.length && (data[pos[0] + 1] == 0x2F || data[pos[0] + 1] == 0x22))
                {
                    // For 0x5C followed by 0x2F or 0x22 only the second byte is written, so 0x5C,
                    // 0x22 yields 0x22.
                    buffer2.write(data[pos[0] + 1]);
                    pos[0]++;
                    pos[0]++;
                }
                else
                {
                    buffer2.write(data[pos[0]++]);
                }
            }

            else
            {
                // Copies the whole multi-byte sequence so it counts as one character.
                int count = utf8SequenceLength(data[pos[0]]);
                for (int j = 0; j < count && pos[0] < data.length; j++)
                {
                    buffer2.write(data[pos[0]++]);
                }
            }
        }

        return TextEncoding.getUTF8().getString(buffer2.toByteArray());
    }

    /**
     * UTF-8 lead-byte length: a byte with its top four bits set gives 4, top three only gives 3,
     * any other byte at or above 0x80 gives 2.
     */
    private static int utf8SequenceLength(byte b)
    {
        if ((b & 0xff) <= 127)
        {
            return 1;
        }
        else if ((b & 0xff | 0xE0) == (0xff & b))
        {
            if ((b & 0xff | 0xF0) == (0xff & b))
            {
                return 4;
            }

            return 3;
        }

        return 2;
    }
}
