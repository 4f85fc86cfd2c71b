/*
 * Keeps a rectangle and an extra Size in objects created once per instance and never replaced.
 * assignBuffer and copyExtraTo pass them to the argument's copyTo, and the getters return those
 * same objects.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.core.graphics.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.Size;

public final class ExtTextOut extends BaseDrawRecord
{
    private Rectangle2 buffer = new Rectangle2();

    private Size extra = new Size();

    public ExtTextOut(RecordBase record)
            {
        super(record);
            }

    /**
     * Returns the live object, not a copy, so caller edits change this record.
     */
    public Rectangle2 getBuffer() {
        return buffer;
    }

    public void assignBuffer(Rectangle2  rect)
    {
        rect.copyTo(buffer);
    }

    public Size getExtra()
    {
        return extra;
    }

    public void copyExtraTo(Size size)
    {
        size.copyTo(extra);
    }

}
