/*
 * Carries a parsed number-with-unit token. The raw matched text goes to the base token, and the
 * number, the non-null unit and a rebuilt text are kept here, with getText returning the rebuilt
 * text.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringChecks;

final class CssNumericValue2 extends Token {
    private double number;
    private String unit;
    private String text;

    CssNumericValue2(String value, String text, double number, String unit) {
        super(value, 4);
        StringChecks.requireNotNull(unit);
        this.number = number;
        this.unit = unit;
        this.text = text;
    }

    final double getNumber() {
        return this.number;
    }

    final String getUnit() {
        return this.unit;
    }

    @Override
    final String getText() {
        return this.text;
    }
}
