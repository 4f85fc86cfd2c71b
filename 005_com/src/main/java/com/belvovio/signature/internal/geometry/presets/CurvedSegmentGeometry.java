/*
 * A path command that stores a control point (start) and an end point in PointD objects it creates
 * itself and fills through appendStart and appendEnd. When applied after the current point, it
 * appends to a GraphicsPath a cubic Bézier that follows the same quadratic curve. It then returns
 * its end point, which becomes the next current point.
 */
package com.belvovio.signature.internal.geometry.presets;

final class CurvedSegmentGeometry extends PathCommand {
    private PointD start;
    private PointD end;

    public final void appendStart(PointD point) {
        point.copyTo(this.start);
    }

    public final void appendEnd(PointD point) {
        point.copyTo(this.end);
    }

    public CurvedSegmentGeometry(PointD start, PointD end) {
        this.start = new PointD();
        this.end = new PointD();
        this.appendStart(start.copy());
        this.appendEnd(end.copy());
    }

    @Override
    public PathCommand copy() {
        return new CurvedSegmentGeometry(this.start.copy(), this.end.copy());
    }

    // Draws the quadratic segment as the equivalent cubic Bézier curve.
    @Override
    PointD applyTo(GraphicsPath path, PointD lastPoint) {
        double x1 = this.start.getXCoord() - lastPoint.getXCoord();
        double y1 = this.start.getYCoord() - lastPoint.getYCoord();
        double x2 = this.end.getXCoord() - lastPoint.getXCoord();
        double y2 = this.end.getYCoord() - lastPoint.getYCoord();
        // The first control point lies two thirds of the way toward start, and the second adds one
        // third of the end offset to it. Example: from (0,0) with start (3,3) and end (6,0), p1 =
        // (2,2) and p2 = (4,2).
        double xc1 = 2 * x1 / 3;
        double yc1 = 2 * y1 / 3;
        double xc2 = xc1 + x2 / 3;
        double yc2 = yc1 + y2 / 3;
        PointD p1 = new PointD(lastPoint.getXCoord() + xc1, lastPoint.getYCoord() + yc1);
        PointD p2 = new PointD(lastPoint.getXCoord() + xc2, lastPoint.getYCoord() + yc2);
        path.addCurve(lastPoint.toDrawingPointF().toPointF(), p1.toDrawingPointF().toPointF(), p2.toDrawingPointF().toPointF(), this.end.toDrawingPointF().toPointF());
        return this.end;
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
