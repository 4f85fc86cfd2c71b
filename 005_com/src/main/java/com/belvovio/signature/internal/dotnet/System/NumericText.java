/*
 * Thin static wrappers: parseLong hands the text, style flags and provider to NumberParser, and
 * formatLong formats a long with NumberFormatter under the number culture that CultureProvider
 * supplies.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.core.base.shared.impl.formatting.NumberFormatter;
import com.belvovio.signature.internal.core.base.shared.impl.formatting.NumberParser;
import com.belvovio.signature.internal.core.base.shared.impl.globalization.CultureProvider;

public final class NumericText
{
    public static long parseLong(String s,int styles,FormatProvider provider)
    {
        return NumberParser.parse(s,styles,provider);
    }

    public static String formatLong(long value,String format)
    {
        return NumberFormatter.formatInteger(format,value,CultureProvider.getNumberCulture());
    }
}
