/*
 * Mutable radius and angle pair that PolarConverter produces and consumes, with value copies and
 * exact field-by-field equality.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.embedded.office.presentation.impl.lang.ArrayEnumeratorBase;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.ObjectHelper;

class PolarVector extends ArrayEnumeratorBase {
    /**
     * Length in the scaled units. toPolar sets it from a square root, so it is never negative
     * there.
     */
    public double radius;
    /**
     * Degrees, measured from the positive x axis as toPolar computes it.
     */
    public float angle;

    public PolarVector() {
    }

    public PolarVector(double radius, float angle) {
        this.radius = radius;
        this.angle = angle;
    }

    public void copyTo(PolarVector target) {
        target.radius = radius;
        target.angle = angle;
    }

    public PolarVector copy() {
        PolarVector result = new PolarVector();
        copyTo(result);

        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean valueEquals(PolarVector other) {
        return other.radius == radius &&
                other.angle == angle;
    }

    /**
     * Uses primitive ==, so a NaN radius or angle never matches, while 0.0 and -0.0 do match.
     */
    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (!(obj instanceof PolarVector)) {
            return false;
        }

        return valueEquals((PolarVector) obj);
    }

    /**
     * Returns the same independent copy as clone, under the second name that a supertype declares.
     */
    @Override
    public Object Clone() {
        return copy();
    }
}
