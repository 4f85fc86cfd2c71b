/*
 * A percentage value for CssKeyword, created with kind 5; it keeps its own copy of the number and
 * writes it through NumberFormatter followed by a percent sign.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;

final class CssNumericValue extends CssKeyword {
    private double number;

    CssNumericValue(double value) {
        super(5, value);
        this.number = value;
    }

    @Override
    final double getNumber() {
        return this.number;
    }

    @Override
    final void appendTo(StringBuilder builder) {
        Adapters.appendFormat(builder, "{0}%", new Object[]{NumberFormatter.format(this.number)});
    }
}
