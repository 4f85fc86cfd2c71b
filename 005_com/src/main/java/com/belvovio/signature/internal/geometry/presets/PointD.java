/*
 * A mutable pair of double coordinates with value equality. The two-argument constructor rejects
 * NaN, and copyTo overwrites another point's fields. copy, clone and Clone each return a new point
 * filled through copyTo. difference gives the Vector2 from the second point to the first.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.core.lib.shared.geometry.helpers.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.lib.shared.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectExtensions;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringExtensions;

public class PointD extends ArrayEnumeratorBase {
    private double xCoord;
    private double yCoord;

    /**
     * This constructor gives (0, 0) without the NaN check, and copy uses it before overwriting
     * both fields.
     */
    public PointD() {
        xCoord = 0.0;
        yCoord = 0.0;
    }

    public PointD(double x, double y) {
        // NaN in either coordinate throws with the argument name, while infinities pass. Since
        // equals compares with ==, a NaN point would not equal itself.
        if (DoubleUtil.isNaN(x)) {
            throw new ArgumentOutOfRangeException2("x");
        }
        if (DoubleUtil.isNaN(y)) {
            throw new ArgumentOutOfRangeException2("y");
        }

        xCoord = x;
        yCoord = y;
    }

    public final double getXCoord() {
        return xCoord;
    }

    public final double getYCoord() {
        return yCoord;
    }

    public static Vector2 difference(PointD point1, PointD point2) {
        return new Vector2(point1.getXCoord() - point2.getXCoord(), point1.getYCoord() - point2.getYCoord());
    }

    @Override
    public String toString() {
        // Prints at most one decimal, so (2.04, 3) shows as X = 2 Y = 3.
        return StringExtensions.format("X = {0:0.#} Y = {1:0.#}", xCoord, yCoord);
    }

    @Override
    public int hashCode() {
        // Every point returns the same hash, so points equal under equals always hash alike.
        return 23454;
    }

    final PointF toDrawingPointF() {
        // Narrowing to float can lose precision for large or finely fractional coordinates.
        return new PointF((float)xCoord, (float)yCoord);
    }

    public void copyTo(PointD value) {
        value.xCoord = getXCoord();
        value.yCoord = getYCoord();
    }

    public PointD copy() {
        PointD result = new PointD();
        copyTo(result);

        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }

    private boolean equalsPoint(PointD o) {
        // Exact == comparison: 0.0 equals -0.0, and points that differ only by rounding are
        // unequal.
        return o.xCoord == this.xCoord && o.yCoord == this.yCoord;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectExtensions.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectExtensions.referenceEquals(this, obj)) {
            return true;
        }

        if (!(obj instanceof PointD)) {
            return false;
        }

        return equalsPoint((PointD)obj);
    }
}
