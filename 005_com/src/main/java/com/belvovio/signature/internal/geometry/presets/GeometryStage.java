/*
 * The base for layout stages that hold a position, which can never be set to null, and report
 * their size through getBounds. Subclasses can use 127 as a shared default size.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

abstract class GeometryStage
{
    private Point2 position = new Point2(0, 0);
    public final Point2 getPosition()
    {
        return this.position;
    }
    public final void setPosition(Point2 value)
    {
        // Rejecting null here keeps getPosition from ever returning null.
        if (null == value)
        {
            throw new ArgumentNullException2();
        }
        this.position = value;
    }
    public abstract Point2D2 getBounds();
    protected GeometryStage()
    {
    }
    protected static double getDefaultSize()
    {
        return 127;
    }
}
