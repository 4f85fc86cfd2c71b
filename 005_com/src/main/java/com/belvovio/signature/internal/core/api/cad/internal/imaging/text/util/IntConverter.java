package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.globalization.CurrentFormat;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.numberformat.IntParser;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.numberformat.NumberFormatter;

/**
 * Converts {@link java.lang.String} to a 32-Bit Integers and
 * a 32-Bit Integers to {@link System.String}.
 */
public final class IntConverter {

    /**
     * The second argument goes to IntParser unchanged. Its meaning and the parse errors are
     * defined there.
     */
    public static int parseInt(final String value, int base, final ValueResolver provider) {
        return IntParser.parse(value, base, provider);
    }

    /**
     * Converts the specified value to a System.String format.
     *
     * @param number The 32-bit integer.
     * @return A {@link System.String}.
     */
    public static String toStr(final int number) {
        // Uses whatever provider CurrentFormat returns at call time, so the output can change with
        // the current format settings.
        return NumberFormatter.formatInt(null, number, CurrentFormat.getProvider());
    }
    /**
     * Converts the specified value to a System.String format.
     * @param provider Used to retrieve formatting information
     * .
     * @param number The 32-bit integer.
     * @return A {@link System.String}.
     */
    public static String toStr(final int number, final ValueResolver provider) {
        // Passes a null format, so NumberFormatter chooses its default layout with the given
        // provider.
        return NumberFormatter.formatInt(null, number,provider);
    }
    /**
     * Converts the specified value to a System.String format.
     * @param format The format string.
     * .
     * @param number The 32-bit integer.
     * @return A {@link System.String}.
     */
    public static String toStr(final int number, final String format) {
        // Combines the caller's format with the provider CurrentFormat returns at call time.
        return NumberFormatter.formatInt(format, number, CurrentFormat.getProvider());
    }

    /**
     * Converts the number to a System.String with formatting information.
     *
     * @param format   The format string.
     * @param provider Used to retrieve formatting information.
     * @param value    The 32-bit integer.
     * @return A {@link System.String}.
     */
    public static String toStr(final int value, final String format, final ValueResolver provider) {
        return NumberFormatter.formatInt(format, value, provider);
    }
}
