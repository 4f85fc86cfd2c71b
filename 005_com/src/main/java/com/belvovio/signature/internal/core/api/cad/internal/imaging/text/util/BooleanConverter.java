package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.exceptions.FormatException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.globalization.DefaultEncoding;

/// <summary>
/// Represents a Boolean value (true or false).
/// Provides methods necessary to convert a string value into an equivalent Boolean value.
/// </summary>
public final class BooleanConverter {
    /**
     * Determines whether two Boolean values are equal.
     *
     * @param obj    First boolean value.
     * @param value2 Second boolean value.
     * @return true if values are equal; otherwise false.
     */
    public static boolean areEqual(boolean obj, boolean value2) {
        // Each value makes a round trip through its string form, so the result is the same as obj
        // == value2.
        return Boolean.parseBoolean(String.valueOf(obj)) == Boolean.parseBoolean(String.valueOf(value2));
    }

    /// <summary>
    /// Converts the specified string representation of a logical value to its Boolean equivalent.
    /// </summary>
    /// <param name="value">A string that contains the value "true" or "false" in a format that ignores case.</param>
    /// <returns>True if value is equivalent to "True"; false if value is equivalent to "False".</returns>
    public static boolean parseBoolean(String value) {
        // Null is rejected up front rather than read as false.
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // The input is trimmed before matching, so surrounding spaces do not prevent a match.
        String trimmedValue = StringUtil.trim(value);
        // Matching ignores case under the default culture, so "TRUE", "true" and "True" all return
        // true. Any other text falls through to the FormatException.
        if (StringUtil.compare(trimmedValue, "True", true, DefaultEncoding.getDefault()) == 0) {
            return true;
        }

        if (StringUtil.compare(trimmedValue, "False", true, DefaultEncoding.getDefault()) == 0) {
            return false;
        }

        // Throw Format Exception
        throw new FormatException("Value is not equivalent to either TrueString or FalseString.");
    }

    /// <summary>
    /// Converts the specified Boolean value to its equivalent string representation ("True" or "False").
    /// </summary>
    /// <param name="value">A Boolean value.</param>
    /// <returns>A string "True" if value is true; otherwise, "False".</returns>
    public static String formatBoolean(boolean value) {
        // Capitalized output, which parseBoolean accepts back.
        return (value) ? "True" : "False";
    }
}
