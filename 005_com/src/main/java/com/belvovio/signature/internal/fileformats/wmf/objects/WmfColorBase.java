package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.core.imaging.drawing.Point;

/**
 * Base for records that carry one point. The point is copied both ways, so it is never shared with
 * callers.
 */
public class WmfColorBase extends WmfRecord {
    private Point point = new Point();

    /// <summary>
    /// Gets a {@link Point} instance.
    /// </summary>
    public Point getPoint() {
        return this.point.copy();
    }

    /// <summary>
    /// Sets a {@link Point} instance.
    /// </summary>
    /// <param name="value">A {@link Point} instance.</param>
    public void setPoint(Point value) {
        this.point = value.copy();
    }
}
