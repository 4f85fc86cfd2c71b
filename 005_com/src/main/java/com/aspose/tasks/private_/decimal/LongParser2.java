/*
 * Parses a string in the given base to a long by delegating to NumberParser.parse, passing the
 * BorderSource2 through unchanged.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.text.NumberParser;

public final class LongParser2
{
    public static long parse(String s, int base, BorderSource2 sp)
    {
        return NumberParser.parse(s, base, sp);
    }
}
