/*
 * Path record holding start and end indices, flags, an index array with its point count, a
 * transform point, a clip path and a fill style. The transform PointF is created once and only
 * filled in place.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PointF;

public class GraphicPath extends AbstractRecord
{
    private int startIndex;

    public final int getStartIndex()
    {
        return this.startIndex;
    }

    public final void setStartIndex(int value)
    {
        this.startIndex = value;
    }

    private int endIndex;

    public final int getEndIndex()
    {
        return this.endIndex;
    }

    public final void setEndIndex(int value)
    {
        this.endIndex = value;
    }

    private int flags;

    public final int getFlags()
    {
        return this.flags;
    }

    public final void setFlags(int value)
    {
        this.flags = value;
    }

    private PointF transform = new PointF();

    public final PointF getTransform()
    {
        return this.transform;
    }

    /**
     * Passes this path's own transform as the target of the argument's copyTo, so the field's
     * instance never changes and references from getTransform stay current. A null argument throws
     * NullPointerException.
     */
    public final void copyTransformTo(PointF value)
    {
        value.copyTo(this.transform);
    }

    private int pointCount;

    public final int getPointCount()
    {
        return this.pointCount;
    }

    public final void setPointCount(int value)
    {
        this.pointCount = value;
    }

    private int[] indices;

    public final int[] getIndices()
    {
        return this.indices;
    }

    public final void setIndices(int[] value)
    {
        // The array is stored before its length is read, so a null argument is kept and then
        // throws NullPointerException. A later setPointCount can make the count disagree with the
        // array.
        this.indices = value;
        this.pointCount = value.length;
    }

    private ExtendedRecord clipPath;

    public final ExtendedRecord getClipPath()
    {
        return this.clipPath;
    }

    public final void setClipPath(ExtendedRecord value)
    {
        this.clipPath = value;
    }

    private ShapeStyle fillStyle;

    public final ShapeStyle getFillStyle()
    {
        return this.fillStyle;
    }

    public final void setFillStyle(ShapeStyle value)
    {
        this.fillStyle = value;
    }
}
