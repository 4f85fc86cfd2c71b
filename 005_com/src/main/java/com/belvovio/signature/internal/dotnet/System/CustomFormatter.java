package com.belvovio.signature.internal.dotnet.System;

/**
 Defines the method that is implemented to supply custom formatting services for a type.
*/
public interface CustomFormatter {
    /**
    Converts the value of a specified object to an equivalent string representation using specified format and culture-specific format information.
    @param format A format string that indicates how arg should be formatted.
    @param arg An object to format.
    @param formatProvider An object that supplies culture-specific formatting information.
    @return The string representation of the value of arg, formatted as specified by format and provider.
    */
    String format(String format, Object arg, FormatProvider formatProvider);
}
