/*
 * Record numbered 60 that carries no body. Processing it tells the renderer to end the path
 * currently being built. Body handling is inherited from EmptyRecord.
 */
package com.belvovio.signature.internal.c.a.s.i.pathrecords;

import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class ThisOp extends com.belvovio.signature.internal.c.a.s.i.fq.EmptyRecord {
    @Override
    public int getRecordNumber() {
        return 60;
    }

    @Override
    protected void processRecord(EmfRenderer renderer, com.belvovio.signature.internal.c.a.s.i.emfplus.EmfPlusHeader emfPlusHeader, int recordIndex) throws com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException {
        renderer.endPath();
    }
}
