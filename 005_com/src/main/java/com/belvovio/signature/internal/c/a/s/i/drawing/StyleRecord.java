/*
 * Holds float offsets, scale, radius and angle, an enabled flag, integer start and end indices and
 * a count, and start and end PointF values. Each value is set on its own: nothing keeps startIndex
 * at or below endIndex or within count, and angle carries no stated unit.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PointF;

public class StyleRecord extends EmptyValue
{
    private float offsetX;

    public final float getOffsetX()
    {
        return offsetX;
    }

    public final void setOffsetX(float value)
    {
        offsetX = value;
    }

    private float offsetY;

    public final float getOffsetY()
    {
        return offsetY;
    }

    public final void setOffsetY(float value)
    {
        offsetY = value;
    }

    /**
     * Zero by default; nothing guards against a zero or negative scale.
     */
    private float scale;

    public final float getScale()
    {
        return scale;
    }

    public final void setScale(float value)
    {
        scale = value;
    }

    /**
     * False by default, since the implicit constructor sets nothing.
     */
    private boolean enabled;

    public final boolean isEnabled()
    {
        return enabled;
    }

    public final void setEnabled(boolean value)
    {
        enabled = value;
    }

    private int startIndex;

    public final int getStartIndex()
    {
        return startIndex;
    }

    public final void setStartIndex(int value)
    {
        startIndex = value;
    }

    private int endIndex;

    public final int getEndIndex()
    {
        return endIndex;
    }

    public final void setEndIndex(int value)
    {
        endIndex = value;
    }

    private int count;

    public final int getCount()
    {
        return count;
    }

    public final void setCount(int value)
    {
        count = value;
    }

    private float radius;

    public final void setRadius(float value)
    {
        radius = value;
    }

    private float angle;

    public final float getAngle()
    {
        return angle;
    }

    public final void setAngle(float value)
    {
        angle = value;
    }

    /**
     * Allocated with the object and never reassigned, so startPoint and endPoint are never null.
     */
    private PointF startPoint = new PointF();

    /**
     * Passes startPoint to the target's copyTo; a null target throws NullPointerException.
     */
    public final void copyStartPointTo(PointF target)
    {
        target.copyTo(startPoint);
    }

    private PointF endPoint = new PointF();

    public final void copyEndPointTo(PointF target)
    {
        target.copyTo(endPoint);
    }
}
