/*
 * A rectangle kept both as four edges and as an origin point with a size; each constructor fills
 * in both forms together, so they always describe the same rectangle.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.drawing.shapes.Copyable;

public final class Bounds implements Copyable {
    private final double left, top, right, bottom;
    private final Point2 origin;
    private final Point2D2 size;

    /**
     * Size is right minus left by bottom minus top, with no ordering check: Bounds(10, 20, 50, 80)
     * gives origin (10, 20) and size (40, 60), while swapping 10 and 50 gives a width of -40.
     */
    public Bounds(double left, double top, double right, double bottom) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        origin = new Point2(left, top);
        size = new Point2D2((right - left), (bottom - top));
    }

    /**
     * Right and bottom are origin plus size, so the edges match what the four-value constructor
     * would give for the same rectangle.
     */
    public Bounds(Point2 origin, Point2D2 size) {
        top = origin.getY();
        left = origin.getX();
        bottom = top + size.posY();
        right = left + size.posX();
        this.origin = origin.copy();
        this.size = size.copy();
    }

    /**
     * Returns the stored object itself, not a new one.
     */
    public Point2 getOrigin() {
        return origin;
    }

    public Point2D2 getSize() {
        return size;
    }

    /**
     * Goes through the four-value constructor, so the copy gets newly created origin and size
     * objects built from the edges.
     */
    public Bounds copy() {
        return new Bounds(left, top, right, bottom);
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
