/*
 * Holds the six double coefficients of a 2D affine transform and copies them field by field. copy,
 * clone and Clone each build a new instance and fill it through copyTo, while CloneTo fills an
 * existing one. equals compares all six fields exactly with ==, after null and same-reference
 * checks.
 */
package com.belvovio.signature.internal.c.a.i.internal.encoder;

import com.belvovio.signature.internal.shaded.lib.imaging.internal.common.BaseObject;
import com.belvovio.signature.internal.environment.ArrayHelper;

public class AffineMatrix extends BaseObject {
    double scaleX;
    double shearY;
    double shearX;
    double scaleY;
    double translateX;
    double translateY;

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Overwrites every coefficient of target, so a null target throws NullPointerException at the
     * first assignment.
     */
    public void copyTo(AffineMatrix target) {
        target.scaleX = this.scaleX;
        target.shearY = this.shearY;
        target.shearX = this.shearX;
        target.scaleY = this.scaleY;
        target.translateX = this.translateX;
        target.translateY = this.translateY;
    }

    public AffineMatrix copy() {
        AffineMatrix affMatrix;
        affMatrix = new AffineMatrix();
        copyTo(affMatrix);
        return affMatrix;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean fieldsEqual(AffineMatrix other) {
        // Exact == on doubles means a NaN in any field makes a matrix unequal even to its own
        // copy, while 0.0 and -0.0 compare equal.
        return other.scaleX == this.scaleX
                && other.shearY == this.shearY
                && other.shearX == this.shearX
                && other.scaleY == this.scaleY
                && other.translateX == this.translateX
                && other.translateY == this.translateY
                ;
    }

    @Override
    public boolean equals(Object obj) {
        if (ArrayHelper.referenceEquals(null, obj)) return false;
        if (ArrayHelper.referenceEquals(this, obj)) return true;
        // instanceof also accepts subclasses, which are compared on these six fields only.
        if (!(obj instanceof AffineMatrix)) return false;
        return fieldsEqual((AffineMatrix) obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object value) {
        // The cast throws ClassCastException for anything that is not an AffineMatrix.
        copyTo((AffineMatrix) value);
    }
}
