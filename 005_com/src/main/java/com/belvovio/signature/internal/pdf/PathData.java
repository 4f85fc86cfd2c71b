/*
 * Mutable holder that pairs a raw list of segments with a float offset; the setter stores the
 * given list itself, and segments is null until it is set.
 */
package com.belvovio.signature.internal.pdf;

final class PathData
{
    public final java.util.ArrayList getSegments()
    {
        return this.segments;
    }

    public final void setSegments(java.util.ArrayList value)
    {
        this.segments = value;
    }

    public final float getOffset()
    {
        return this.offset;
    }

    public final void setOffset(float value)
    {
        this.offset = value;
    }


    private java.util.ArrayList segments;

    private float offset;

}
