/*
 * Mutable path segment holding two control points and an end point as six doubles, each with a
 * getter and setter. translate moves all three points by one offset. inverse and deepClone each
 * build a new segment from the current six coordinates. The owner GlyphList is set only through
 * the package-private setOwner.
 */
package com.belvovio.signature.internal.font2;

//	Segment defined by two control points and an end point.
public class BezierSegment implements PointTransform {
    private double ctrl1X, ctrl2X, endX;
    private double ctrl1Y, ctrl2Y, endY;
    private GlyphList owner;

    /**
     * Arguments arrive as x, y pairs: first control point, second control point, then end point.
     */
    public BezierSegment(double x1, double y1, double x2, double y2, double ex, double ey) {
        ctrl1X = x1;
        ctrl1Y = y1;
        ctrl2X = x2;
        ctrl2Y = y2;
        endX = ex;
        endY = ey;
    }

    public final double getCtrl1X() {
        return ctrl1X;
    }

    public final void setCtrl1X(double value) {
        ctrl1X = value;
    }

    public final double getCtrl1Y() {
        return ctrl1Y;
    }

    public final void setCtrl1Y(double value) {
        ctrl1Y = value;
    }

    public final double getCtrl2X() {
        return ctrl2X;
    }

    public final void setCtrl2X(double value) {
        ctrl2X = value;
    }

    public final double getCtrl2Y() {
        return ctrl2Y;
    }

    public final void setCtrl2Y(double value) {
        ctrl2Y = value;
    }

    public final double getEndX() {
        return endX;
    }

    public final void setEndX(double value) {
        endX = value;
    }

    public final double getEndY() {
        return endY;
    }

    public final void setEndY(double value) {
        endY = value;
    }

    @Override
    public final PointTransform inverse() {
        return new BezierSegment(ctrl1X, ctrl1Y, ctrl2X, ctrl2Y, endX, endY);
    }

    /**
     * Moves every point by the same amount; for example, translate(5, -2) turns end point (10, 10)
     * into (15, 8).
     */
    @Override
    public final void translate(double tx, double ty) {
        ctrl1X += tx;
        ctrl1Y += ty;
        ctrl2X += tx;
        ctrl2Y += ty;
        endX += tx;
        endY += ty;
    }

    final void setOwner(GlyphList value) {
        owner = value;
    }

    /**
     * The copy carries only the six coordinates, so owner stays null in the new segment.
     */
    @Override
    public final Object deepClone() {
        return new BezierSegment(ctrl1X, ctrl1Y, ctrl2X, ctrl2Y, endX, endY);
    }
}
