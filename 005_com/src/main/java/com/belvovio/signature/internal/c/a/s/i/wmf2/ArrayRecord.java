/*
 * Defines the record numbered 0x0415, which is built on RectangleRecord. When processed, it first
 * passes its inherited bounds and the constant 4 to the renderer's clipWithShape, and then runs
 * the superclass processing.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.RectangleRecord;

public final class ArrayRecord extends RectangleRecord {
    @Override
    public int getRecordNumber() {
        return 0x0415;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        // This call comes before super.process, so the inherited processing sees the renderer
        // after the clip call has been made.
        goceGraphicRenderer.clipWithShape(this.bounds, 4);

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

}
