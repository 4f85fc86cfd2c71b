/*
 * Static wrappers for 64-bit values read as unsigned: parsing goes through UnsignedLongParser and
 * formatting through NumberFormatter.formatUnsigned, so callers pass the raw bit pattern in a
 * signed long.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.formatting.NumberFormatter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.formatting.UnsignedLongParser;

public final class UnsignedLongHelper
{
    public static long parseUnsignedLong(String str, int startIndex, ValueResolver resolver)
    {
        return UnsignedLongParser.parse(str, startIndex, resolver);
    }

    /**
     * Takes the same arguments as SignedLongHelper.formatSignedLong, but calls formatUnsigned
     * instead of format.
     */
    public static String formatUnsignedLong(long value, String format, ValueResolver resolver)
    {
        return NumberFormatter.formatUnsigned(format, value, resolver);
    }
}
