/*
 * Record numbered 68 that carries no body. Processing it tells the renderer to discard the current
 * path. Body handling is inherited from EmptyRecord.
 */
package com.belvovio.signature.internal.c.a.s.i.pathrecords;

import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class LongOp extends com.belvovio.signature.internal.c.a.s.i.fq.EmptyRecord {
    @Override
    public int getRecordNumber() {
        return 68;
    }

    @Override
    public void processRecord(EmfRenderer renderer, com.belvovio.signature.internal.c.a.s.i.emfplus.EmfPlusHeader container, int recordIndex) throws com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException {
        renderer.discardPath();
    }
}
