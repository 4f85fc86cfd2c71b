/*
 * Holds an origin and two axis points as a small value object. The copy…To methods write a
 * caller's point into the owned fields, while the axis getters hand out the live fields. copy,
 * clone and Clone each build a new instance filled from this one, and equality compares the three
 * points.
 */
package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.core.port.lib.imaging.helpers.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.port.lib.dotnet.System.ObjectHelper;

/**
 * Affine transform.
 * 
 */
public class AffineTransform2 extends ArrayEnumeratorBase {
    // Fields

    private PointF origin = new PointF();
    private PointF xAxis = new PointF();
    private PointF yAxis = new PointF();

    // Properties

    public final void copyOriginTo (PointF value) {
        // Only value's coordinates are written into origin, so origin keeps its own PointF object.
        value.copyTo (origin);
    }

    public final PointF getXAxis() {
        // Returns the live field, so changes made through it alter this transform.
        return xAxis;
    }

    public final void copyXAxisTo(PointF value) {
        value.copyTo (xAxis);
    }

    public final PointF getYAxis() {
        return yAxis;
    }

    public final void copyYAxisTo(PointF value) {
        value.copyTo (yAxis);
    }

    // Methods

    public void copyFrom(AffineTransform2 target) {
        // Writes this instance's three points into target's points; copy() relies on this to fill
        // the new instance.
        origin.copyTo (target.origin);
        xAxis.copyTo (target.xAxis);
        yAxis.copyTo (target.yAxis);
    }

    public AffineTransform2 copy() {
        AffineTransform2 result = new AffineTransform2();
        copyFrom(result);
        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean isEqualTo(AffineTransform2 other) {
        return (ObjectHelper.objectEquals(other.origin, origin) && ObjectHelper.objectEquals(other.xAxis, xAxis) && ObjectHelper.objectEquals(other.yAxis, yAxis));
    }

    @Override
    public boolean equals(Object obj) {
        // Null gives false and the same reference gives true. Other types give false; otherwise
        // the three points are compared.
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (!(obj instanceof AffineTransform2)) {
            return false;
        }

        return isEqualTo((AffineTransform2) obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
