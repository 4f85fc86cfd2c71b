/*
 * Static entry points for reading and writing a character as a number. Parsing goes straight to
 * CharParser, while formatting first rejects values outside 0 to 0xFFFF and then hands the value
 * to NumberFormatter.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.OverflowException2;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.formatting.CharParser;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.formatting.NumberFormatter;

public final class CharHelper
{

    public static int parseChar(String str, int startIndex, ValueResolver resolver)
    {
        return CharParser.parse(str, startIndex, resolver);
    }

    public static String formatChar(int codePoint, String format, ValueResolver resolver)
    {
        checkCodePointRange(codePoint);

        return NumberFormatter.format(format, codePoint, resolver);
    }

    /**
     * Accepts 0 through 0xFFFF only, so 0x10000 or -1 throws OverflowException2 before any
     * formatting happens.
     */
    private static void checkCodePointRange(int codePoint)
    {
        if(codePoint > 0xFFFF || codePoint < 0)
        {
            throw new OverflowException2();
        }
    }
}
