/*
 * Ends the current record on the drawing target by calling endRecord. The record is still cast to
 * PlainItemRecord, so a record of another type throws ClassCastException even though none of its
 * fields is read.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.PlainItemRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public class ClearStackHandler implements Handler {
    @Override
    public void handle(MetafileRecord currentRecord, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        PlainItemRecord record = (PlainItemRecord) currentRecord;
        renderer.getSource().endRecord();
    }
}
