/*
 * Returns d * d2 / d3; for example, inputs 6, 4 and 3 give 8.0.
 */
package com.belvovio.signature.internal.fields;

final class ProportionCalculator implements TernaryDoubleOp {
    @Override
    public final double combineTernary(double d, double d2, double d3) {
        return (d * d2) / d3;
    }
}
