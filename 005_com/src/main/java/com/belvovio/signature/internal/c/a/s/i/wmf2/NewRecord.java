/*
 * Defines the record numbered 0x001e, which carries no data. When processed, it calls the
 * renderer's saveState and then the superclass processing.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.EmptyRecord;

public final class NewRecord extends EmptyRecord {
    @Override
    public int getRecordNumber() {
        return 0x001e;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        // The renderer receives no arguments from this record, because EmptyRecord holds no
        // fields.
        goceGraphicRenderer.saveState();

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

}
