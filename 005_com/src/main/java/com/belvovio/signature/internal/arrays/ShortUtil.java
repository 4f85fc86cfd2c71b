/*
 * Static helpers that parse and format short values by delegating to NumberParser and TextEncoder.
 * Formatting takes either a caller-supplied Transformer or, in the two-argument overload, the
 * current NumberFormatSettings.
 */
package com.belvovio.signature.internal.arrays;

import com.belvovio.signature.internal.compat.dotnet.runtime.system.globalization.NumberFormatSettings;
import com.belvovio.signature.internal.compat.dotnet.runtime.system.numbers.NumberParser;
import com.belvovio.signature.internal.compat.dotnet.runtime.system.numbers.TextEncoder;

public final class ShortUtil {

    public static short parseShort(String expression, int numberStyle, Transformer provider) {
        return NumberParser.parseShort(expression, numberStyle, provider);
    }

    public static String formatShort(short value, String format) {
        return TextEncoder.format(format, value, NumberFormatSettings.getCurrent());
    }

    public static String formatShort(short value, String format, Transformer provider) {
        return TextEncoder.format(format, value, provider);
    }
}
