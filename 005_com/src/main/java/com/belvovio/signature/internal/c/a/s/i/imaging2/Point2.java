/*
 * Holds a mutable integer point with value-style equality, hashing and copying; copy, clone and
 * Clone return a new instance filled by copyTo.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

public class Point2 extends com.belvovio.signature.internal.port.common.runtime.core.lang.ArrayEnumeratorBase {
    private int x;
    private int y;
    /**
     * A single shared zero point; because the class has setters, changing the instance returned by
     * getEmpty changes it for every caller.
     */
    private static final Point2 empty = new Point2();

    public Point2() {
    }

    public Point2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Returns the shared instance with zero coordinates.
     */
    public static Point2 getEmpty() {
        return empty;
    }

    /**
     * Returns x coordinate.
     */
    public int getX() {
        return x;
    }

    /**
     * Sets x coordinate.
     */
    public void setX(int value) {
        this.x = value;
    }

    /**
     * Returns y coordinate.
     */
    public int getY() {
        return y;
    }

    /**
     * Sets y coordinate.
     */
    public void setY(int value) {
        this.y = value;
    }

    public void add(Point2 point) {
        // Adds the other point's coordinates through offset; a null point throws
        // NullPointerException.
        this.offset(point.getX(), point.getY());
    }

    public void offset(int xOffset, int yOffset) {
        // The sums use int arithmetic, so results beyond the int range wrap around.
        this.setX(this.getX() + xOffset);
        this.setY(this.getY() + yOffset);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Point2)) {
            return false;
        }

        // Comparing a copy gives the same result as comparing obj directly, since copy reproduces
        // both coordinates.
        Point2 comp = ((Point2) obj).copy();
        return (comp.getX() == this.getX()) && (comp.getY() == this.getY());
    }

    @Override
    public int hashCode() {
        // XOR of the coordinates, so (3, 5) and (5, 3) both hash to 6, and every point whose x
        // equals its y hashes to 0.
        return this.x ^ this.y;
    }

    @Override
    public String toString() {
        return com.belvovio.signature.internal.port.common.runtime.ms.System.StringUtils.format(com.belvovio.signature.internal.text.collation.Culture.getDefault(), "{{X={0}, Y={1}}}", this.x, this.y);
    }

    public void copyTo(Point2 target) {
        target.x = this.x;
        target.y = this.y;
    }

    public Point2 copy() {
        Point2 result = new Point2();
        this.copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * Performs copy-ctor operations for value types
     *
     * @return Object
     */
    @Override
    public Object Clone() {
        return this.copy();
    }
}
