/*
 * Returns the x component of a polar point, turning the angle from degrees into radians first.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class DegreeCosine implements BinaryDoubleOp {
    @Override
    public final double combine(double radius, double angle) {
        return radius * Math.cos(Adapters.toRadians(angle));
    }
}
