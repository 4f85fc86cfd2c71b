/*
 * Sets the renderer source's font index from a record's weight field, less one.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.CompactAttributes;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordBase;

public class SelectFont implements Handler {
    @Override
    public void handle(RecordBase record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        CompactAttributes specificRecord = (CompactAttributes) record;
        // The weight is read unsigned (0..255) and then reduced by one, so a stored 1 selects
        // index 0 and a stored 0 passes -1.
        int index = (specificRecord.getWeight() & 0xFF) - 1;
        renderer.getSource().setFontIndex(index);
    }
}
