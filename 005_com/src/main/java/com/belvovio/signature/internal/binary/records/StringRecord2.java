/*
 * Stores text as a payload with type tag 3: the constructor lays out the characters with a
 * two-byte terminator, and getText decodes the payload with UnicodeEncoding on first use and
 * caches the result.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.encoding.UnicodeEncoding;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class StringRecord2 extends ByteRecord2
{
    private String text;

    public StringRecord2()
    {
        setType(3);
    }

    public StringRecord2(String s)
    {
        setType(3);
        char[] chars = StringUtils.toCharArray(s);

        // low byte of each character at every second position, followed by a two-byte terminator
        byte[] payload = new byte[s.length() * TypeHelper.sizeOf(4) + 2];
        {
            int i = 0;
            int j = 0;
            while (i < chars.length)
            {
                // The skipped bytes keep the zero value the new array starts with.
                payload[j] = (byte)(char)chars[i];
                i++;
                j += 2;
            }
        }

        payload[payload.length - 2] = 0;
        payload[payload.length - 1] = 0;
        setData(payload);
        payload = null;
    }

    public final String getText()
    {
        if (text == null)
        {
            readPayload();
        }
        return text;
    }

    @Override
    protected void readPayload()
    {
        char[] chars = new UnicodeEncoding().getChars(getData());
        if (chars != null)
        {
            // Trailing NUL characters, including the terminator, are trimmed; when getChars
            // returns null, text stays null and the next getText call decodes again.
            text = StringUtils.trimEnd(StringUtils.fromCharArray(chars), '\0');
        }
    }
}
