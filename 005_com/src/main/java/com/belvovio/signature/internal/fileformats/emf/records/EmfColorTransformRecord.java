/*
 * Pairs a color with a transform point. The point is allocated in the constructor, so applyTo
 * always has a target.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Point2;

public final class EmfColorTransformRecord extends BaseDrawRecord
{
    private Point2 transform;
    private int argb32Color;

    public EmfColorTransformRecord(RecordBase aRecord)
    {
        super(aRecord);
        transform = new Point2();
    }

    public Point2 getTransform()
    {
        return transform;
    }

    /**
     * Copies aPoint into the record's own point. getTransform returns that same object, so a later
     * applyTo changes what an earlier caller holds.
     */
    public void applyTo(Point2 aPoint)
    {
        aPoint.copyTo(transform);
    }

    public void setArgb32Color(int value)
    {
        this.argb32Color = value;
    }
}
