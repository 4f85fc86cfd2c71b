/*
 * Records the start of a new subpath, in the coordinates moveTo passes after transforming them;
 * closeSubpath later copies them.
 */
package com.belvovio.signature.internal.c.a.s.i.font2;

class MovePoint implements TaggedMarker {

    private double x;
    private double y;

    public MovePoint(double x, double y) {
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
