/*
 * Defines the record numbered 0x020c, which carries a Dimension. When processed, it passes the
 * size to the renderer's setFinalSize before the superclass processing, and it exposes that size
 * through getSize.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import java.awt.Dimension;

public final class DimensionRecord extends DimensionRecordBase {
    @Override
    public int getRecordNumber() {
        return 0x020c;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        // The size is null until read has filled it, because this class has no constructor that
        // sets it.
        goceGraphicRenderer.setFinalSize(size);

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

    /**
     * Returns the held Dimension object itself, so changes made by the caller are seen by later
     * process and writeFields calls.
     */
    public Dimension getSize() {
        return size;
    }

}
