/*
 * A token of kind 3 carrying its matched text plus the already parsed percentage number.
 */
package com.belvovio.signature.internal.fields;

final class CssPercentToken extends Token {
    private double number;

    CssPercentToken(String value, double number) {
        super(value, 3);
        this.number = number;
    }

    final double getNumber() {
        return this.number;
    }
}
