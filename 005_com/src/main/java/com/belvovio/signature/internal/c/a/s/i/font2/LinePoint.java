/*
 * Records the end point of a straight path segment, in the coordinates lineTo passes after
 * transforming them.
 */
package com.belvovio.signature.internal.c.a.s.i.font2;

class LinePoint implements TaggedMarker {

    private double x;
    private double y;

    public LinePoint(double x, double y) {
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
