/*
 * Forwards a record's z-index to the renderer's createBrush.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records4.ZOrderAttributes;

public class SetTextRise implements Handler {
    @Override
    public void handle(RecordBase record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        ZOrderAttributes specificRecord = (ZOrderAttributes) record;
        // The z-index goes through as it is, with no mask, so its range and any checks on it
        // belong to createBrush.
        renderer.createBrush(specificRecord.getZIndex());
    }
}
