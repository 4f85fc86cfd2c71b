package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.engine.barcode.generator.runtime.formatting.NumberText;

/**
 * Formats numbers
 * 
 */
class NumberFormatter
{

    /**
     * Formats the value.
     * 
     * @param value The value.
     * @return Formatted string.
     */
    public static String formatNumber(double value)
    {
        // Both overloads go through NumberText, so ints and doubles in the output share one
        // format.
        return NumberText.format(value);
    }

    /**
     * Formats the value.
     * 
     * @param value The value.
     * @return Formatted string.
     */
    public static String formatNumber(int value)
    {
        return NumberText.format(value);
    }
}
