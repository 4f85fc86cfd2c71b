/*
 * A numeric CSS value of kind 3 that keeps its double, prints it through NumberFormatter and
 * returns it from getNumber.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;

class DoubleValue2 extends CssKeyword {
    private double value;

    DoubleValue2(double number) {
        super(3, number);
        this.value = number;
    }

    @Override
    final void appendTo(StringBuilder writer) {
        Adapters.append(writer, NumberFormatter.format(this.value));
    }

    @Override
    final double getNumber() {
        return this.value;
    }

    /**
     * Rounds through CssValueParser.dimensionValue with 6, then applies roundTo(4).
     */
    final double roundedValue() {
        return CssValueParser.dimensionValue(this.value, 6).roundTo(4);
    }
}
