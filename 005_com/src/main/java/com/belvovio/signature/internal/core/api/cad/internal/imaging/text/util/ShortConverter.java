package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.numberformat.NumberFormatter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.numberformat.ShortParser;

/**
 * Converts {@link java.lang.String} to a 16-Bit Integers and
 * a 16-Bit Integers to {@link System.String}.
 */
public final class ShortConverter {

    /**
     * The style flags go to ShortParser unchanged. Parsing rules and errors come from ShortParser.
     */
    public static short parseShort(final String s, int NumberSytles, final ValueResolver resolver) {
        return ShortParser.parse(s,NumberSytles,resolver);
    }

    /**
     * Converts the value  to a System.String.
     * .
     *
     * @param value The 16-bit {@link System.Int16}.
     * @param provider          Used to retrieve formatting information.
     * @return A {@link System.String}.
     */
    public static String toStr(final short value, final ValueResolver provider) {
        // Passes a null format, so NumberFormatter chooses its default layout for the value.
        return NumberFormatter.formatShort(null, value, provider);
    }

    /**
     * Converts the value to a System.String with formatting information.
     * .
     *
     * @param format   The format string.
     * @param provider Used to retrieve formatting information.
     * @param value    The 16-bit {@link System.Int16}.
     * @return A {@link System.String}.
     */
    public static String toStr(final short value, final String format, final ValueResolver provider) {
        // The format and the provider are passed through unchanged to NumberFormatter.
        return NumberFormatter.formatShort(format, value, provider);
    }
}
