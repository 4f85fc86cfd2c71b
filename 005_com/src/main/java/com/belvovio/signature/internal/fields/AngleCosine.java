/*
 * Returns a times the cosine of the angle atan2(c, b) of the point (b, c).
 */
package com.belvovio.signature.internal.fields;

final class AngleCosine implements TernaryDoubleOp {
    @Override
    public final double combineTernary(double a, double b, double c) {
        return a * Math.cos(Math.atan2(c, b));
    }
}
