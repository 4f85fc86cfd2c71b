/*
 * Defines the record numbered 0x0410, which has the eight-byte rectangle layout of RectRecordBase.
 * When processed, it passes x1, x2, y1 and y2 to the renderer's setFinalBounds before the
 * superclass processing.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

public final class RectRecord extends RectRecordBase {
    @Override
    public int getRecordNumber() {
        return 0x0410;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        // The arguments follow field order, not the reversed order in which read fills the fields.
        goceGraphicRenderer.setFinalBounds(this.x1, this.x2, this.y1, this.y2);

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

}
