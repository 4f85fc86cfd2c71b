package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.compat.dotnet.ms.convert.globalization.CultureInfo2;

/**
 * Provides static methods for parse and format string representation of boolean
 * values.
 */
public final class BooleanParser {

    /**
     * Converts a string to an equivalent Boolean value.
     * 
     * @param value
     *            A string that contains the value to convert.
     * @return true if value is equivalent to "True"; false if value is
     *         equivalent to "False" (case-insensitive, surrounding white space
     *         ignored).
     */
    public static boolean parse(String value) {
        if (value == null)
            throw new ArgumentNullException2("value");
        // Trimming first lets " true " parse.
        String boolString = Strings.trim(value);
        // Match ignores case and uses the current culture, so "TRUE" and "true" both parse.
        if (Strings.compare(boolString, "True", true, CultureInfo2.getCurrentCulture()) == 0) {
            return true;
        }
        if (Strings.compare(boolString, "False", true, CultureInfo2.getCurrentCulture()) == 0) {
            return false;
        }
        // Anything else, including an empty or all-blank string, throws FormatException2.
        throw new FormatException2("Value is not equivalent to either TrueString or FalseString.");
    }

    /**
     * Converts a specified string that represents a logical value to its
     * Boolean equivalent. A return value indicates whether the conversion
     * succeeded or failed.
     * 
     * @param value
     *            A string that represents a logical value.
     * @param out
     *            [out] When this method returns, this is an ByRef equal to
     *            true if value was converted sucessfully; otherwise, false.
     * @return true if value was converted successfully; otherwise, false.
     */
    public static boolean tryParse(String value, boolean[] out) {
        // Reset first so out is false on every failing path.
        out[0] = false;
        if (value == null) {
            return false;
        }
        value = Strings.trim(value);
        boolean result;
        try {
            result = parse(value);
        } catch (FormatException2 ex) {
            return false;
        }
        out[0] = result;
        return true;
    }

    /**
     * Converts the specified Boolean value to its equivalent string
     * representation.
     * 
     * @param value
     *            The Boolean value to convert.
     * @return "True" if value is true, or "False" if value is false.
     */
    public static String toString(boolean value) {
        // Produces exactly the strings parse accepts, so values round-trip.
        return (!value) ? "False" : "True";
    }
}
