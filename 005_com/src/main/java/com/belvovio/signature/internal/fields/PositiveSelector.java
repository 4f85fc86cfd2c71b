/*
 * Returns y when x is strictly positive, otherwise z, including zero and NaN.
 */
package com.belvovio.signature.internal.fields;

final class PositiveSelector implements TernaryDoubleOp {
    @Override
    public final double combineTernary(double x, double y, double z) {
        return (x > 0.0) ? y : z;
    }
}
