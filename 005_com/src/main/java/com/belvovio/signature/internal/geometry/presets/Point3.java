/*
 * Path command that adds a straight line from the current location to its stored point and then
 * reports that point as the new location.
 */
package com.belvovio.signature.internal.geometry.presets;

final class Point3 extends PathCommand {
    private PointD point;

    public Point3(double x, double y) {
        point = new PointD();
        point = new PointD(x, y);
    }

    /**
     * p is copied into a fresh PointD through copyTo rather than stored directly.
     */
    public Point3(PointD p) {
        point = new PointD();
        p.copyTo(point);
    }

    @Override
    public PathCommand copy() {
        return new Point3(point.copy());
    }

    @Override
    PointD applyTo(GraphicsPath path, PointD location) {
        path.addLine(location.toDrawingPointF().toPoint(), point.toDrawingPointF().toPoint());
        // Returning the stored point lets the caller start the next command where this line ended.
        return point;
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
