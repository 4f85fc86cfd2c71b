/*
 * Mutable integer point that behaves as a value: getEmpty, clone and Clone all return new copies,
 * and equality compares coordinates only. It converts to and from PointF, rounding each float
 * coordinate with HalfEvenRounding when going to integers.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.imaging.core.drawing.internal.environment.StringHelper;
import com.belvovio.signature.internal.imaging.core.drawing.internal.globalization.CultureInfo;
import com.belvovio.signature.internal.c.a.i.internal.rounding.HalfEvenRounding;
import com.belvovio.signature.internal.imaging.core.drawing.internal.runtime.BaseObject;
import com.belvovio.signature.internal.imaging.core.drawing.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.imaging.core.drawing.system.ValueType;

@ValueType
public class Point2 extends BaseObject {
    /**
     * Never handed out directly; getEmpty returns a copy, so a caller changing its result cannot
     * alter later results.
     */
    private static final Point2 EMPTY = new Point2();
    private int x;
    private int y;

    public Point2() {
    }

    public Point2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static Point2 getEmpty() {
        return EMPTY.copy();
    }

    /**
     * Only the origin counts as empty, so new Point2(0, 0) is empty as well.
     */
    public boolean isEmpty() {
        return x == 0 && y == 0;
    }

    public int getX() {
        return x;
    }

    public void setX(int value) {
        x = value;
    }

    public int getY() {
        return y;
    }

    public void setY(int value) {
        y = value;
    }

    public static Point2 fromPointF(PointF pt) {
        return new Point2(HalfEvenRounding.roundHalfEvenToInt(pt.getX()), HalfEvenRounding.roundHalfEvenToInt(pt.getY()));
    }

    /**
     * Reads the fields of both arguments directly, so a null argument throws NullPointerException.
     */
    public static boolean areEqual(Point2 left, Point2 right) {
        return left.x == right.x && left.y == right.y;
    }

    public static boolean areNotEqual(Point2 left, Point2 right) {
        return !areEqual(left, right);
    }

    public static PointF toPointF(Point2 pt) {
        return new PointF(pt.getX(), pt.getY());
    }

    public void offsetBy(Point2 offset) {
        offset(offset.getX(), offset.getY());
    }

    /**
     * Plain int addition, so a coordinate past Integer.MAX_VALUE wraps to a negative value.
     */
    public void offset(int dx, int dy) {
        setX(getX() + dx);
        setY(getY() + dy);
    }

    @Override
    public boolean equals(Object value) {
        if (!TypeHelper.isInstanceOf(value, Point2.class))
            return false;
        Point2 temp = TypeHelper.cast(value, Point2.class).copy();
        return temp.getX() == getX() && temp.getY() == getY();
    }

    @Override
    public int hashCode() {
        // XOR of the coordinates, so (1, 2) and (2, 1) both hash to 3; equal points always hash
        // alike.
        return x ^ y;
    }

    @Override
    public String toString() {
        return StringHelper.format(CultureInfo.getInvariantCulture(), "{{X={0}, Y={1}}}", TypeHelper.box(Integer.valueOf(x)), TypeHelper.box(Integer.valueOf(y)));
    }

    public void copyTo(Point2 dst) {
        dst.x = this.x;
        dst.y = this.y;
    }

    public Point2 copy() {
        Point2 dst = new Point2();
        copyTo(dst);
        return dst;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object arg0) {
        copyTo((Point2) arg0);
    }
}
