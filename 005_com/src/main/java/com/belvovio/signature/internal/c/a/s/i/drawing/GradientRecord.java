/*
 * Holds integer x, y, index, count and limit, float weight, scale and ratio, start and end PointF
 * values and a StyleSetRecord brush as mutable state. No setter checks one value against another,
 * so index is not kept below count or limit.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PointF;

public class GradientRecord extends EmptyValue
{
    private int x;

    public final int getX()
    {
        return x;
    }

    public final void setX(int value)
    {
        x = value;
    }

    private int y;

    public final int getY()
    {
        return y;
    }

    public final void setY(int value)
    {
        y = value;
    }

    /**
     * Any float is accepted, including NaN or negative values.
     */
    private float weight;

    public final float getWeight()
    {
        return weight;
    }

    public final void setWeight(float value)
    {
        weight = value;
    }

    private int index;

    public final int getIndex()
    {
        return index;
    }

    public final void setIndex(int value)
    {
        index = value;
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

    private int limit;

    public final int getLimit()
    {
        return limit;
    }

    public final void setLimit(int value)
    {
        limit = value;
    }

    private float scale;

    public final void setScale(float value)
    {
        scale = value;
    }

    private float ratio;

    public final float getRatio()
    {
        return ratio;
    }

    public final void setRatio(float value)
    {
        ratio = value;
    }

    /**
     * Created with the object and never replaced, so it is never null; endPoint follows the same
     * rule.
     */
    private PointF startPoint = new PointF();

    /**
     * Hands startPoint to the argument's copyTo; the argument must not be null.
     */
    public final void copyStartPointTo(PointF value)
    {
        value.copyTo(startPoint);
    }

    private PointF endPoint = new PointF();

    public final void copyEndPointTo(PointF value)
    {
        value.copyTo(endPoint);
    }

    /**
     * Null until setBrush is called.
     */
    private StyleSetRecord brush;

    public final StyleSetRecord getBrush()
    {
        return brush;
    }

    public final void setBrush(StyleSetRecord value)
    {
        brush = value;
    }
}
