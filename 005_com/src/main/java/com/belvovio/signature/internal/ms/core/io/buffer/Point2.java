package com.belvovio.signature.internal.ms.core.io.buffer;

import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.thirdparty.platform.ms.convert.globalization.CultureInfo2;
import com.belvovio.signature.internal.thirdparty.platform.ms.lang.ValueType;

/**
 * Represents an ordered pair of integer x- and y-coordinates that defines a point in a two-dimensional plane.
 */
public class Point2 extends ValueType {
    /**
     * empty() always returns this one shared instance. Since Point2 is mutable, a change made
     * through it is seen by every later caller.
     */
    private static final Point2 EMPTY = new Point2();
    private int x;
    private int y;

    /**
     * Initializes a new instance of the {@link Point2} class.
     */
    public Point2() {
    }

    /**
     * Initializes a new instance of the {@link Point2} class.
     *
     * @param x The x value.
     * @param y The y value.
     */
    public Point2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Gets the point with 0 value for X and Y.
     *
     * @return The point with 0 value for X and Y.
     */
    public static Point2 empty() {
        return EMPTY;
    }

    /**
     * Gets the value of the X.
     *
     * @return The value of the X.
     */
    public int getX() {
        return x;
    }

    /**
     * Sets the value of the X.
     *
     * @param value The value to set.
     */
    public void setX(int value) {
        x = value;
    }

    /**
     * Gets the value of the Y.
     *
     * @return The value of the Y.
     */
    public int getY() {
        return y;
    }

    /**
     * Sets the value of the Y.
     *
     * @param value The value to set.
     */
    public void setY(int value) {
        y = value;
    }

    /**
     * Translates this X and Y by the specified amount.
     *
     * @param p The {@link Point2} used to offset this {@link Point2}.
     */
    public void offsetBy(Point2 p) {
        // p must be non-null. Both of its coordinates are added to this point.
        this.offset(p.getX(), p.getY());
    }

    /**
     * Translates this {@link Point2} by the specified amount.
     *
     * @param dx The amount to offset the x-coordinate.
     * @param dy The amount to offset the y-coordinate.
     */
    public void offset(int dx, int dy) {
        // Plain int addition, so results beyond the int range wrap around.
        this.setX(this.getX() + dx);
        this.setY(this.getY() + dy);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Point2)) {
            return false;
        }

        // Any Point2 with the same coordinates is equal, regardless of identity.
        Point2 tp = ((Point2) obj).copy();
        return tp.getX() == getX() && tp.getY() == getY();
    }

    @Override
    public int hashCode() {
        // Equal points always hash alike. Mirrored points collide, e.g. (1,2) and (2,1) both give
        // 3.
        return (x ^ y);
    }

    @Override
    public String toString() {
        // The doubled braces produce literal braces, e.g. "{X=3, Y=4}". The invariant culture
        // keeps the number format independent of locale.
        return Strings.format(CultureInfo2.getInvariantCulture(), "{{X={0}, Y={1}}}", x, y);
    }
    /**
     * Copies both coordinates into target, which must be non-null. copy, clone and Clone build on
     * this.
     */
    public void copyTo(Point2 target) {
        target.x = x;
        target.y = y;
    }

    public Point2 copy() {
        Point2 target = new Point2();
        copyTo(target);

        return target;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
