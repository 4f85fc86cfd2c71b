/*
 * Holds the three points of a cubic curve segment as curveTo records them: first control point,
 * second control point, then the end point, each already transformed.
 */
package com.belvovio.signature.internal.c.a.s.i.font2;

class CurveMarker implements TaggedMarker {

    private double x1;
    private double y1;
    private double x2;
    private double y2;
    private double x3;
    private double y3;

    /**
     * The parameters named __X2 through __Y4 land in x1 through y3, one name step lower.
     */
    public CurveMarker(double __X2, double __Y2, double __X3, double __Y3, double __X4, double __Y4) {
        this.x1 = __X2;
        this.y1 = __Y2;
        this.x2 = __X3;
        this.y2 = __Y3;
        this.x3 = __X4;
        this.y3 = __Y4;
    }

    public final double getX1() {
        return this.x1;
    }

    public final double getY1() {
        return this.y1;
    }

    public final double getX2() {
        return this.x2;
    }

    public final double getY2() {
        return this.y2;
    }

    public final double getX3() {
        return this.x3;
    }

    public final double getY3() {
        return this.y3;
    }
}
