/*
 * Fill record whose only state is a private rectangle, filled by writeTo. Both constructors
 * allocate it first, so writeTo never copies into null.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Rectangle2;

public final class EmfSimpleFillRecord extends BaseDrawRecord
{
    private Rectangle2 buffer;

    public EmfSimpleFillRecord(RecordBase aRecord)
    {
        super(aRecord);
        buffer = new Rectangle2();
    }

    /**
     * Fresh record under the fixed type code 64.
     */
    public EmfSimpleFillRecord()
    {
        super(64);
        buffer = new Rectangle2();
    }

    /**
     * Copies aRect into the buffer via aRect.copyTo. A null argument throws NullPointerException.
     */
    public void writeTo(Rectangle2 aRect)
    {
        aRect.copyTo(buffer);
    }

}
