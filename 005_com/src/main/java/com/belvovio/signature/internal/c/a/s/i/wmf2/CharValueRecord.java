/*
 * Defines the record numbered 0x0102, which carries one short. When processed, it passes that
 * short to the renderer's setFillRule before the superclass processing.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

public final class CharValueRecord extends ShortRecordBase {
    /**
     * Used when the record is filled by read from stored bytes.
     */
    public CharValueRecord() {
    }

    /**
     * Used to build a record in memory with a given value, which writeFields then stores as two
     * bytes.
     */
    public CharValueRecord(short value) {
        this.value = value;
    }

    @Override
    public int getRecordNumber() {
        return 0x0102;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        goceGraphicRenderer.setFillRule(this.value);

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

}
