/*
 * Parses text to an int by reading a long through LongParser. Values up to 0xFFFFFFFF are accepted
 * and keep their low 32 bits, so 4294967295 yields -1.
 */
package com.aspose.tasks.private_.parse;

import com.aspose.tasks.private_.decimal.FormatProvider;
import com.aspose.tasks.private_.decimal.LongParser;
import com.aspose.tasks.private_.errors2.OverflowException2;

public final class IntParser
{

    public static int parseInt(String s, int style, FormatProvider provider)
    {
        long ret = LongParser.parseLongAt(s, style, provider);
        if (ret > 0xFFFFFFFFL)
        {
            throw new OverflowException2("Value too large.");
        }
        return (int)(ret & 0xFFFFFFFF);
    }
}
