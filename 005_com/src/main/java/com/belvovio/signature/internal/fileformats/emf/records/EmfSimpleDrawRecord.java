/*
 * Drawing record whose only state is a private rectangle. A caller fills it through writeTo. Both
 * constructors allocate the rectangle, so writeTo never copies into null.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Rectangle2;

public final class EmfSimpleDrawRecord extends BaseDrawRecord
{
    private Rectangle2 buffer;

    public EmfSimpleDrawRecord(RecordBase aRecord)
    {
        super(aRecord);
        buffer = new Rectangle2();
    }

    /**
     * Fresh record under the fixed type code 63.
     */
    public EmfSimpleDrawRecord()
    {
        super(63);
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
