/*
 * Holds a mutable 2D point used as a glyph outline element. translate moves the point in place,
 * while inverse and deepClone each return a new point with the same coordinates and without the
 * owner set through setOwner.
 */
package com.belvovio.signature.internal.font2;

public class PathPoint implements GlyphElement {
    private double x;

    public final double getX() {
        return this.x;
    }

    public final void setX(double value) {
        this.x = value;
    }

    private double y;

    public final double getY() {
        return this.y;
    }

    public final void setY(double value) {
        this.y = value;
    }

    private GlyphList owner;

    public PathPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    final void setOwner(GlyphList value) {
        this.owner = value;
    }

    @Override
    public final GlyphElement inverse() {
        return new PathPoint(this.x, this.y);
    }

    @Override
    public final void translate(double offsetX, double offsetY) {
        this.x += offsetX;
        this.y += offsetY;
    }

    @Override
    public final Object deepClone() {
        return new PathPoint(this.x, this.y);
    }
}
