/*
 * Mutable set of stroke settings (join type, sample count, scale, width and a closed flag) that
 * start at 0 or false and are filled in by setters. No ranges are checked here, so a negative
 * width or sample count is stored as given.
 */
package com.belvovio.signature.internal.pdf;

final class StrokeOptions
{
    public final int getSampleCount()
    {
        return this.sampleCount;
    }

    public final void setSampleCount(int value)
    {
        this.sampleCount = value;
    }

    public final float getScale()
    {
        return this.scale;
    }

    public final void setScale(float value)
    {
        this.scale = value;
    }

    public final float getWidth()
    {
        return this.width;
    }

    public final void setWidth(float value)
    {
        this.width = value;
    }

    public final int getJoinType()
    {
        return this.joinType;
    }

    public final void setJoinType(int value)
    {
        this.joinType = value;
    }


    private int joinType;

    private int sampleCount;

    private float scale;

    private float width;

    private boolean closed;


    public final void setClosed(boolean value)
    {
        this.closed = value;
    }

}
