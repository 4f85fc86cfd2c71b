/*
 * Static wrappers that parse a signed 64-bit value through SignedLongParser and format one through
 * NumberFormatter. Formatting uses either the caller's format and resolver, or no format and the
 * current NumberFormatInfo.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.formatting.NumberFormatter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.formatting.SignedLongParser;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.globalization.NumberFormatInfo;

public final class SignedLongHelper
{

    public static long parseSignedLong(String str, int startIndex, ValueResolver resolver)
    {
        return SignedLongParser.parse(str, startIndex, resolver);
    }

    /**
     * Same call as formatSignedLong with a null format, but resolved through
     * NumberFormatInfo.current() instead of a caller's resolver.
     */
    public static String toLongString(long value)
    {
        return NumberFormatter.format(null, value, NumberFormatInfo.current());
    }

    public static String formatSignedLong(long value, String format, ValueResolver resolver)
    {
        return NumberFormatter.format(format, value, resolver);
    }
}
