/*
 * Holds one transform point, allocated in each constructor. The record is wrapped from a base
 * record or fresh under the fixed type code 13.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Point2;

public final class EmfTransformRecord extends EmfRecordBase
{
    private Point2 transform;

    public EmfTransformRecord(RecordBase aRecord)
    {
        super(aRecord);
        transform = new Point2();
    }

    public EmfTransformRecord()
    {
        super(13);
        transform = new Point2();
    }

    public Point2 getTransform()
    {
        return transform;
    }

    /**
     * Copies aPoint into the record's own point. getTransform returns that same object, so callers
     * see later changes.
     */
    public void applyTo(Point2 aPoint)
    {
        aPoint.copyTo(transform);
    }
}
