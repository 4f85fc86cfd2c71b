/*
 * Defines the record numbered 0x0209, which has the same four-byte color layout as ColorRecord.
 * When processed, it passes its color to the renderer's setStrokeColor, not setFillColor, before
 * the superclass processing.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import java.awt.Color;

public final class ColorRecordTwo extends ColorRecordBase {
    public ColorRecordTwo() {
    }

    /**
     * Builds a record around an in-memory color for writing.
     */
    public ColorRecordTwo(Color color) {
        super(color);
    }

    @Override
    public int getRecordNumber() {
        return 0x0209;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        // The color comes from the constructor or from read, and it is null if neither set it.
        goceGraphicRenderer.setStrokeColor(this.color);

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

}
