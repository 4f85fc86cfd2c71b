/*
 * Shares ShapePathRecord's layout and processing, with only the record number changed.
 */
package com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects;

public final class DibPatternBrushRecord extends ShapePathRecord
{
    @Override
    public int getRecordNumber()
    {
        return 0x142;
    }
}
