package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;

/**
 * Represents an ordered pair of floating point x- and y-coordinates that defines a point in a two-dimensional plane.
 */
public final class Point2 implements Copyable {
    /**
     * Horizontal point
     */
    private final double x;
    /**
     * Vertical point
     */
    private final double y;

    /**
     * The x-coordinate of this point.
     *
     * @return the x-coordinate
     */
    public double getX() {
        return this.x;
    }

    /**
     * The y-coordinate of this point.
     *
     * @return the y-coordinate
     */
    public double getY() {
        return this.y;
    }

    /**
     * Initializes a new instance of the Point2 class with the specified coordinates.
     *
     * @param x The horizontal position of the point.
     * @param y The vertical position of the point.
     */
    public Point2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Creates an exact copy of this object.
     */
    public Point2 copy() {
        // Both fields are final, so a point never changes after construction. A copy is a distinct
        // object holding the same coordinates.
        return new Point2(this.x, this.y);
    }

    @Override
    public Object cloneT() {
        // Delegates to copy, so cloning always yields a new Point2 with equal x and y.
        return this.copy();
    }
}
