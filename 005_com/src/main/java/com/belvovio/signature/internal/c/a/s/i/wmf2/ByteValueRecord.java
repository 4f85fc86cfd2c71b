/*
 * Defines the record numbered 0x0103, which carries one short. ShortRecordBase reads and writes
 * the two bytes, and processing hands the value to the renderer's setUnitType before the
 * superclass processing.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

public final class ByteValueRecord extends ShortRecordBase {
    @Override
    public int getRecordNumber() {
        return 0x0103;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        // The value is a signed short, so stored bytes FF FF arrive here as -1, not 65535.
        goceGraphicRenderer.setUnitType(this.value);

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

}
