/*
 * Defines the record numbered 0x0108, which carries one short. When processed, it passes that
 * short to the renderer's setSpacing before the superclass processing.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

public final class LongValueRecord extends ShortRecordBase {
    @Override
    public int getRecordNumber() {
        return 0x0108;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        // The value is signed, so stored values above 0x7FFF reach the renderer as negative
        // numbers.
        goceGraphicRenderer.setSpacing(this.value);

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

}
