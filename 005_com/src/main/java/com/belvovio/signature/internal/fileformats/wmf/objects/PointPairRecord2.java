package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.core.imaging.drawing.Point;

/// <summary>
/// Defines two points in logical coordinate space units.
/// </summary>
public class PointPairRecord2 extends WmfClipRect {
    /**
     * Both points start as default Points and are copied on get and set. The rectangle inherited
     * from WmfClipRect is kept separately.
     */
    private Point point1 = new Point();
    private Point point2 = new Point();

    /// <summary>
    /// Gets a {@link Point} instance in logical coordinate space units.
    /// </summary>
    public Point getPoint1() {
        return this.point1.copy();
    }

    /// <summary>
    /// Sets a {@link Point} instance in logical coordinate space units.
    /// </summary>
    /// <param name="value">A {@link Point} instance in logical coordinate space units.</param>
    public void setPoint1(Point value) {
        // A null argument throws NullPointerException, because copy is called on it.
        this.point1 = value.copy();
    }

    /// <summary>
    /// Gets a {@link Point} instance in logical coordinate space units.
    /// </summary>
    public Point getPoint2() {
        return this.point2.copy();
    }

    /// <summary>
    /// Sets a {@link Point} instance in logical coordinate space units.
    /// </summary>
    /// <param name="value">A {@link Point} instance in logical coordinate space units.</param>
    public void setPoint2(Point value) {
        this.point2 = value.copy();
    }
}
