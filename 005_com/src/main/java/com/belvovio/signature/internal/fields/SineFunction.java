/*
 * Returns magnitude times the sine of the angle of point (x, y).
 */
package com.belvovio.signature.internal.fields;

final class SineFunction implements TernaryDoubleOp {

    @Override
    public final double combineTernary(double magnitude, double x, double y) {
        return magnitude * Math.sin(Math.atan2(y, x));
    }

}
