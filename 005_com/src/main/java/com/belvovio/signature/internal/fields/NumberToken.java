/*
 * Token of kind 2 that keeps its source text together with the already parsed double.
 */
package com.belvovio.signature.internal.fields;

final class NumberToken extends Token {
    private double number;

    NumberToken(String buf, double value) {
        super(buf, 2);
        this.number = value;
    }

    final double getNumber() {
        return this.number;
    }
}
