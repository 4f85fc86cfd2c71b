/*
 * Defines the record numbered 0x0201, which carries one Color. ColorRecordBase reads and writes
 * the four bytes, and processing passes the color to the renderer's setFillColor before the
 * superclass processing.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import java.awt.Color;

public final class ColorRecord extends ColorRecordBase {
    public ColorRecord() {
    }

    /**
     * Builds a record from an in-memory color so it can be written without first being read.
     */
    public ColorRecord(Color color) {
        super(color);
    }

    @Override
    public int getRecordNumber() {
        return 0x0201;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        // The color is null if the no-argument constructor was used and read was never called.
        goceGraphicRenderer.setFillColor(this.color);

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

}
