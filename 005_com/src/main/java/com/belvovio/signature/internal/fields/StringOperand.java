/*
 * Wraps a raw string operand and interprets it on demand. Numeric formatting and tryGetDouble
 * parse it as a number, and date formatting parses it as a date. Each returns null or false when
 * its parse fails.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.holders.DoubleHolder;
import com.belvovio.signature.internal.pdf.DateValue;
import com.belvovio.signature.internal.pdf.NumberFormatter;

class StringOperand extends ValueNode {

    private String value;

    StringOperand(String str) {
        value = str;
    }

    @Override
    final String formatText(String format, boolean useCulture, boolean useBinaryFormat, FormatProvider provider) {
        NumericFormatValue formatted = NumericFormatValue.parse(value);
        if (formatted != null) {
            return formatted.formatText(format, useCulture, useBinaryFormat, provider);
        }
        return null;
    }

    @Override
    final String formatTextAt(String format, int formatIndex, FormatProvider provider) {
        FormattedValue formatted = null;
        DateValue date = NumberFormatter.parseDate(value);
        // A result equal to DateValue.EMPTY is treated as a failed parse, so no formatter is made
        // and null is returned.
        if (!DateValue.areEqual(date, DateValue.EMPTY)) {
            formatted = new FormattedValue(date);
        }
        if (formatted != null) {
            return formatted.formatTextAt(format, formatIndex, provider);
        }
        return null;
    }

    @Override
    final String getValueString() {
        return value;
    }

    @Override
    final boolean tryGetDouble(DoubleHolder result) {
        NumericFormatValue fv = NumericFormatValue.parse(value);
        if (fv != null) {
            result.set(fv.getDoubleValue());
            return true;
        }
        // On failure the holder is still set, to 0.0, so callers get a defined value alongside
        // false.
        result.set(0.0d);
        return false;
    }

    @Override
    final int getType() {
        return 6;
    }

}
