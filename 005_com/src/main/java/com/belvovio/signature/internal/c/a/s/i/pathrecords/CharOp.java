/*
 * Record numbered 65 that carries no body. Processing it asks the renderer to flatten its current
 * path. Body handling is inherited from EmptyRecord.
 */
package com.belvovio.signature.internal.c.a.s.i.pathrecords;

import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class CharOp extends com.belvovio.signature.internal.c.a.s.i.fq.EmptyRecord {
    @Override
    public int getRecordNumber() {
        return 65;
    }

    @Override
    protected void processRecord(EmfRenderer renderer, com.belvovio.signature.internal.c.a.s.i.emfplus.EmfPlusHeader emfPlusHeader, int recordIndex) throws com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException {
        renderer.flattenPath();
    }
}
