package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.runtime.NumberFormatter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.runtime.NumberParser;

/// <summary>
/// Provides methods for formatting and converting byte values to their equivalent string representations or from their equivalent string
/// representations to Byte value.
/// </summary>
public final class ByteTextConverter {
    /// <summary>
    /// Converts the specified string representation of a number to its Byte equivalent using the specified culture-specific format information.
    /// </summary>
    /// <param name="s">A string containing a number to convert.</param>
    /// <param name="provider">An object that supplies culture-specific formatting information about s.</param>
    /// <returns>
    /// A byte value equivalent to the number specified in the value parameter.
    /// </returns>
    public static byte parseByte(String s, PdfWriter provider) {
        // Fully delegated, so any failure on null, malformed or out-of-range text is whatever
        // NumberParser raises for the given provider.
        return NumberParser.parseByte(s, provider);
    }


    /// <summary>
    /// Converts the numeric value of the specified Byte to its equivalent string representation using the specified culture-specific format information.
    /// </summary>
    /// <param name="value">A Byte number to format.</param>
    /// <param name="provider">An object that supplies culture-specific formatting information.</param>
    /// <returns>
    /// String representation of value.
    /// </returns>
    public static String formatByte(byte value, PdfWriter provider) {
        // Null is passed as the format text, leaving the choice of default formatting to
        // NumberFormatter.
        return NumberFormatter.formatByte(null, value, provider);
    }


    /// <summary>
    /// Converts the numeric value of the specified Byte to its equivalent string representation using the specified format and culture-specific format information.
    /// </summary>
    /// <param name="values">A Byte number to format.</param>
    /// <param name="formatText">The format strings.</param>
    /// <param name="provider">An object that supplies culture-specific formatting information.</param>
    /// <returns>
    /// String representation of value.
    /// </returns>
    public static String formatByteWithFormat(byte values, String formatText, PdfWriter provider) {
        // Same formatter as formatByte, except that the caller's format text replaces null.
        return NumberFormatter.formatByte(formatText, values, provider);
    }

}
