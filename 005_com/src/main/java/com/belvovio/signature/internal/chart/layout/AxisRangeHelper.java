/*
 * Grows a single bounding rectangle so that it also covers a given point or coordinate. The
 * rectangle is passed as the first slot of an array and is changed in place. X and Y are handled
 * independently. The instance side holds no state: its copies are fresh objects, and equals treats
 * any two instances as equal.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.chart.layout.core.codec.PointF;
import com.belvovio.signature.internal.chart.layout.core.runtime.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;

class AxisRangeHelper extends ArrayEnumeratorBase {

    /**
     * Expands rangeBounds[0] so that it covers pt, applying the X rule first and then the Y rule;
     * rangeBounds must hold a non-null rectangle at index 0.
     */
    public static void applyAxisRange(FloatRectangle[] rangeBounds, PointF pt) {
        applyXRange(rangeBounds, pt.getX());
        applyYRange(rangeBounds, pt.getY());
    }

    public static void applyXRange(FloatRectangle[] rangeBounds, float x) {
        // A coordinate left of the box moves the left edge while the right edge is kept. For
        // example, X=10 with right edge 30 and x=5 gives width 25 and then X=5. A coordinate
        // already inside the box changes nothing.
        if (x < rangeBounds[0].getX()) {
            // The width is computed from getRight() before setX runs, so it is measured against
            // the box's current right edge.
            rangeBounds[0].setWidth(rangeBounds[0].getRight() - x);
            rangeBounds[0].setX(x);
        } else if (x > rangeBounds[0].getRight()) {
            rangeBounds[0].setWidth(x - rangeBounds[0].getX());
        }
    }

    public static void applyYRange(FloatRectangle[] rangeBounds, float y) {
        // This mirrors the X rule on the vertical axis: a smaller y moves the top and keeps the
        // bottom edge, while a larger y only stretches the height.
        if (y < rangeBounds[0].getY()) {
            rangeBounds[0].setHeight(rangeBounds[0].getBottom() - y);
            rangeBounds[0].setY(y);
        } else if (y > rangeBounds[0].getBottom()) {
            rangeBounds[0].setHeight(y - rangeBounds[0].getY());
        }
    }

    public void copyStateTo(AxisRangeHelper target) {
    }

    public AxisRangeHelper copy() {
        AxisRangeHelper instance = new AxisRangeHelper();

        this.copyStateTo(instance);

        return instance;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean isSameState(AxisRangeHelper other) {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof AxisRangeHelper)) {
            return false;
        }

        // isSameState compares no fields, so every non-null AxisRangeHelper is equal to this one.
        return this.isSameState((AxisRangeHelper) obj);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }
}
