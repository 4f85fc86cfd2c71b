/*
 * Record numbered 59 that carries no body. Processing it tells the renderer to begin a new path.
 * Unlike its sibling records, this class is not final.
 */
package com.belvovio.signature.internal.c.a.s.i.pathrecords;

import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public class GotoOp extends com.belvovio.signature.internal.c.a.s.i.fq.EmptyRecord {
    @Override
    public int getRecordNumber() {
        return 59;
    }

    @Override
    public void processRecord(EmfRenderer renderer, com.belvovio.signature.internal.c.a.s.i.emfplus.EmfPlusHeader emfPlusHeader, int recordIndex) throws com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException {
        renderer.beginPath();
    }
}
