package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.SystemException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.globalization.CurrentFormat;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.numberformat.LongParser;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.numberformat.NumberFormatter;

/**
 * Converts a String  to a 64-Bit Integers and
 * a 64-Bit Integers to {@link System.String}.
 */
public final class LongConverter {

    /**
     * Returns a hash code for the specified number.
     * @param number The 64-bit integer.
     * @return A 32-bit signed integer hash code.
     */
    public static int hash(final long number) {
        // XORs the low 32 bits with the high 32 bits. For example, 0x0000000100000002 gives 2 ^ 1
        // = 3, and -1L gives -1 ^ -1 = 0.
        return (int) (number) ^ (int) (number >> 32);
    }


    /**
     * Writes number[0] only on success, so the array needs at least one slot. A SystemException
     * returns false and leaves number[0] as it was. Other exception types are not caught.
     */
    public static boolean tryParseLong(final String value, int base, final ValueResolver provider, final long[] number) {
        try {
            number[0] = parseLong(value, base, provider);
            return true;

        } catch (SystemException e) {
            return false;
        }
    }

    public static long parseLong(final String value, int base, final ValueResolver provider) {
        // The second argument goes to LongParser unchanged.
        return LongParser.parse(value,base,provider);
    }

    /**
     * Converts the value of the specified 64-bit signed integer to
     * a {@link System.String} representation using the default globalization
     * information.
     *
     * @param number The 64-bit integer.
     * @return A {@link System.String}.
     */
    public static String toStr(final long number) {
        // Uses whatever provider CurrentFormat returns at call time, so the output can change with
        // the current format settings.
        return NumberFormatter.formatLong(null, number, CurrentFormat.getProvider());
    }
    /**
     * Converts the value of the specified 64-bit signed integer to
     * a {@link System.String} representation using the specified globalization
     * information.
     * @param provider Used to retrieve formatting information.
     * @param number The 64-bit integer.
     * @return A {@link System.String}.
     */
    public static String toStr(final long number,final ValueResolver provider) {
        return NumberFormatter.formatLong(null, number, provider);
    }
    /**
     * Converts the value of the specified 64-bit signed integer to
     * a {@link System.String} representation using the specified globalization
     * information.
     * @param format The format string.
     * @param provider Used to retrieve formatting information.
     * @param value The 64-bit integer.
     * @return A {@link System.String}.
     */

    public static String toStr(final long value, final String format, final ValueResolver provider) {
        return NumberFormatter.formatLong(format, value, provider);
    }
}
