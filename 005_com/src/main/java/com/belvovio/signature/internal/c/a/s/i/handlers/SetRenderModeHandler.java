/*
 * Re-applies the pending clip on the renderer's source, like ReplayStateHandler, but with a mode
 * read from the record's low byte instead of the source's current clip mode.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.LowByteRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;

/**
 * Handler for SetRenderMode operations.
 */
public class SetRenderModeHandler implements Handler {
    @Override
    public void handle(MetafileRecord record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        LowByteRecord lowRecord = (LowByteRecord) record;
        // The mask keeps the mode in 0 to 255, so 0x1FF gives 255.
        renderer.getSource().applyPendingClip(lowRecord.lowByte2() & 0xFF);
    }
}
