/*
 * Sets the text render mode on the renderer source from one byte of the record.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.LowByteRecordAlt;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordBase;

public class SetTextRenderMode implements Handler {
    @Override
    public void handle(RecordBase record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        LowByteRecordAlt specificRecord = (LowByteRecordAlt) record;
        // Masking with 0xFF makes the mode unsigned, so a stored byte of -1 arrives as 255 and
        // every value passed lies in 0..255.
        renderer.getSource().setTextRenderMode(specificRecord.getLowByte3() & 0xFF);
    }
}
