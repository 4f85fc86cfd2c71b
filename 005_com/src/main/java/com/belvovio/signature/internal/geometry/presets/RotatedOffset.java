/*
 * Path command that turns a current point into a new one by appending an arc, using the stored
 * offsets as its two size values and the stored angle and extent as its angles. When both offsets
 * are zero, it leaves the path untouched and returns a new point with the same coordinates.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

final class RotatedOffset extends PathCommand
{
    private double angle;

    public final void setAngle(double value)
    {
        angle = value;
    }

    private double extent;

    public final void setExtent(double value)
    {
        extent = value;
    }

    private double offsetX;

    public final void setOffsetX(double value)
    {
        offsetX = value;
    }

    private double offsetY;

    public final void setOffsetY(double value)
    {
        offsetY = value;
    }

    /**
     * Setter order does not matter, since each setter only stores its value.
     */
    public RotatedOffset(double ox, double oy, double angle, double extent)
    {
        setAngle(angle);
        setOffsetY(oy);
        setOffsetX(ox);
        setExtent(extent);
    }

    @Override
	public PathCommand copy()
    {
        // The copy holds the same four values; they are primitives, so nothing is shared with this
        // instance.
        return new RotatedOffset(this.offsetX, this.offsetY, this.angle, this.extent);
    }

    @Override
	PointD applyTo(GraphicsPath path, PointD point)
    {
        if (offsetX == 0 && offsetY == 0)
        {
            return new PointD(point.getXCoord(), point.getYCoord());
        }
        else
        {
            // angles are given in 1/60000 of a degree
            PointF newPoint = path.addArc(point.getXCoord(), point.getYCoord(), offsetX, 
                offsetY, angle / 60000.0, extent / 60000.0).copy();
            return new PointD(newPoint.getX(), newPoint.getY());
        }
    }

    @Override
	public Object cloneT()
    {
        return copy();
    }
}
