/*
 * Defines the record numbered 0x0104, which carries one short. When processed, it passes that
 * short to the renderer's setGoto before the superclass processing, and it can be preset through a
 * constructor.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

public final class VoidValueRecord extends ShortRecordBase {
    /**
     * Used when the record is filled by read.
     */
    public VoidValueRecord() {
    }

    /**
     * Presets the value so the record can be written without reading.
     */
    public VoidValueRecord(short value) {
        this.value = value;
    }

    @Override
    public int getRecordNumber() {
        return 0x0104;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        goceGraphicRenderer.setGoto(this.value);

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

}
