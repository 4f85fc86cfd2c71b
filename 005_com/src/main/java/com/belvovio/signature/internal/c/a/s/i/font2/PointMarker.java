package com.belvovio.signature.internal.c.a.s.i.font2;

/**
 * Path point appended by closeSubpath. It repeats the coordinates of the latest MovePoint.
 */
class PointMarker implements TaggedMarker {

    private double x;
    private double y;

    public PointMarker(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public final double getX() {
        return this.x;
    }

    public final double getY() {
        return this.y;
    }
}
