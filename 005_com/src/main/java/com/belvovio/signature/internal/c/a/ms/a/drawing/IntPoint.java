/*
 * Holds a mutable integer 2D point backed by a java.awt.Point, with value equality on both
 * coordinates and copying through copyTo. It converts from FloatPoint by delegating to
 * FloatPoint's truncating or rounding conversion. toAwtPoint hands out its own Point.
 */
package com.belvovio.signature.internal.c.a.ms.a.drawing;

import com.belvovio.signature.internal.libs.runtime.ms.lang.ValueType;
import com.belvovio.signature.internal.c.a.ms.convert.IntFormatter;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.libs.runtime.ms.system.globalization.CultureInfo2;

import java.awt.Point;

public class IntPoint extends ValueType {
    private Point location = new Point(0, 0);
    public static IntPoint empty = new IntPoint();

    public IntPoint() {
    }

    public IntPoint(int x, int y) {
        this.location = new Point(x, y);
    }

    public int getX() {
        return this.location.x;
    }

    public void setX(int value) {
        this.location.x = value;
    }

    public int getY() {
        return this.location.y;
    }

    public void setY(int value) {
        this.location.y = value;
    }

    @Override
    public int hashCode() {
        // Plain XOR of the coordinates: (3, 5) hashes to 6, as does (5, 3), and every point with x
        // == y hashes to 0.
        return this.getX() ^ this.getY();
    }

    @Override
    public String toString() {
        return Strings.format("{{X={0},Y={1}}}",
                IntFormatter.formatInt(getX(), CultureInfo2.getIntFormat()),
                IntFormatter.formatInt(getY(), CultureInfo2.getIntFormat()));
    }

    /**
     * Writes into the target's existing Point rather than replacing it, so a Point taken earlier
     * from the target through toAwtPoint sees the new values.
     */
    public void copyTo(IntPoint value) {
        value.setX(getX());
        value.setY(getY());
    }

    public IntPoint copy() {
        IntPoint result = new IntPoint();
        this.copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean sameCoordinates(IntPoint other) {
        return other.getX() == this.getX() && other.getY() == this.getY();
    }

    @Override
    public boolean equals(Object other) {
        assert other != null;

        if (ObjectHelper.referenceEquals(null, other)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, other)) {
            return true;
        }
        if (!(other instanceof IntPoint)) {
            return false;
        }

        return this.sameCoordinates((IntPoint) other);
    }

    /**
     * Returns the wrapped Point itself, not a copy, so changing its x or y changes this IntPoint.
     */
    public static Point toAwtPoint(IntPoint intPoint) {
        if (intPoint == null)
            return null;
        return intPoint.location;
    }

    /**
     * Truncates toward zero, e.g. (2.9, -2.9) becomes (2, -2).
     */
    public static IntPoint fromFloatPoint(FloatPoint pt) {
        return pt.toIntPoint();
    }

    public static IntPoint fromFloatPointRounded(FloatPoint pt) {
        return pt.toIntPointRounded();
    }

    @Override
    public Object Clone() {
        return this.copy();
    }
}
