/*
 * Defines the record numbered 0x020e, which has the four-byte Dimension layout of
 * DimensionRecordBase. When processed, it passes the size to the renderer's setFloatSize before
 * the superclass processing.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

public final class IntValueRecord extends DimensionRecordBase {
    @Override
    public int getRecordNumber() {
        return 0x020e;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        // The size is null unless read has run, because this class has no constructor that sets
        // it.
        goceGraphicRenderer.setFloatSize(size);

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

}
