/*
 * Defines the record numbered 0x0106, which carries one short. When processed, it passes that
 * short to the renderer's setByteMode before the superclass processing.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

public final class ThisValueRecord extends ShortRecordBase {
    @Override
    public int getRecordNumber() {
        return 0x0106;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        // The value comes from ShortRecordBase.read and is 0 if read never ran.
        goceGraphicRenderer.setByteMode(this.value);

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

}
