/*
 * Parses text to a byte by reading a 32-bit integer through ParseHelper and range-checking it.
 * With style bit 512 set the value must lie in 0..255, so 200 casts to -56; otherwise it must lie
 * in -128..127.
 */
package com.aspose.tasks.private_.parse;

import com.aspose.tasks.private_.decimal.FormatProvider;
import com.aspose.tasks.private_.errors2.OverflowException2;

public final class ByteParser
{
    public static byte parseByte(String s, int style, FormatProvider provider)
    {
        int ret = ParseHelper.parseInt32(s, style, provider);
        if ((style & 512) != 0)
        {
            if (ret < 0 || ret > 255)
            {
                throw new OverflowException2("Value too large or too small.");
            }
        }
        else if (ret > 127 || ret < -128)
        {
            throw new OverflowException2("Value too large or too small.");
        }

        return (byte)ret;
    }
}
