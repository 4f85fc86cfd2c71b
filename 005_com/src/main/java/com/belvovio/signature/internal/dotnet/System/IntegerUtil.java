package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.core.porting.dotnet.exceptions.OverflowException;
import com.belvovio.signature.internal.core.porting.dotnet.impl.globalization.CultureHelper;
import com.belvovio.signature.internal.core.porting.dotnet.impl.numbers.NumberFormatter;
import com.belvovio.signature.internal.parsing.UInt16Parser;

/**
 Provides methods for performing arithmetic and number-related operations on unsigned 16-bit values held in an int.
 */
public final class IntegerUtil {
    /**
     * Compares this instance to a specified integer and indicates whether this instance is less than, equal to, or
     * greater than the specified integer.
     *
     * @param value A number to compare.
     * @return A signed number indicating the relative values of this instance and the value parameter.
     */
    public static int compare(int condition, int value) {
        // Both operands are range-checked first, so an out-of-range value throws even when the
        // other operand alone would decide the result.
        checkCharRange(condition);
        checkCharRange(value);
        return condition < value ? -1 : (condition > value ? 1 : 0);
    }

    /**
     * Returns the value unchanged when it lies in 0..65535, otherwise throws OverflowException.
     */
    public static int validateChar(int value) {
        checkCharRange(value);
        return value;
    }

    /**
     * Converts the string representation of a number in a specified style to its 16-bit unsigned integer
     * equivalent.
     *
     * @param value A string containing a number to convert.
     * @param style A bitwise combination of enumeration values that indicate the style elements that can be present
     *              in source.
     * @return A 16-bit unsigned integer equivalent to the number contained in s.
     */
    public static int parseInt(String value, int style) {
        // No checkCharRange call here; range handling is left to UInt16Parser.
        return UInt16Parser.parseUInt16(value, style);
    }

    /**
     * Converts the string representation of a number in a specified style to its 16-bit unsigned integer
     * equivalent.
     *
     * @param value    A string containing a number to convert.
     * @param style    A bitwise combination of enumeration values that indicate the style elements that can be present
     *                 in source.
     * @param provider An object that provides culture-specific formatting information about source.
     * @return A 16-bit unsigned integer equivalent to the number contained in source as specified by styles and
     * provider.
     */
    public static int parseInt(String value, int style, com.belvovio.signature.internal.core.porting.dotnet.ms.System.FormatProvider provider) {
        return UInt16Parser.parseUInt16(value, style, provider);
    }

    /**
     * Converts the numeric value of this instance to its equivalent string representation using the specified culture-specific format
     * information.
     *
     * @param provider An object that supplies culture-specific formatting information.
     * @return The string representation of the value of this instance, formatted with provider.
     */
    public static String toStringWithProvider(int condition, FormatProvider provider) {
        checkCharRange(condition);
        // The provider goes straight to the formatter, while toStringWithFormat always uses the
        // invariant culture.
        return NumberFormatter.formatInt(null, condition, provider);
    }

    /**
     * Converts the numeric value of this instance to its equivalent string representation using the specified
     * format.
     *
     * @param format A numeric format string.
     * @return The string representation of the value of this instance as specified by format.
     */
    public static String toStringWithFormat(int condition, String format) {
        checkCharRange(condition);
        return NumberFormatter.formatInt(format, condition, CultureHelper.getInvariantCulture());
    }


    /**
     * Check integer is in char value range
     *
     * @param value - Integer to check
     * @throws OverflowException if integer is outside 0..65535
     */
    private static void checkCharRange(int value) {
        // Accepts 0 through 65535 inclusive. For example, -1 or 65536 throw OverflowException.
        if (value > 65535 || value < 0)
            throw new OverflowException();
    }
}
