/*
 * Reads a bv record: one 32-bit value stored through do__2, then a cy.e structure stored through
 * a. The order is fixed because cy.e starts right after the value. record[0] is then replaced by
 * the bv.
 */
package com.belvovio.signature.internal.c.a.s.i.ba;

import com.belvovio.signature.internal.metafile.records.bv;

public class as extends com.belvovio.signature.internal.c.a.s.i.a0.a {
    @Override public boolean a(com.belvovio.signature.internal.metafile.records.A[] record,
            com.belvovio.signature.internal.c.a.s.i.es.f stream) {
        bv patternBrushRecord = new bv(record[0]);
        com.belvovio.signature.internal.c.a.s.i.es.h reader = new com.belvovio.signature.internal.c.a.s.i.es.h(stream);
        patternBrushRecord.do__2(reader.float_());
        patternBrushRecord.a((com.belvovio.signature.internal.c.a.s.i.cu.p) new com.belvovio.signature.internal.c.a.s.i.cy.e().e(reader));
        record[0] = patternBrushRecord;
        return true;
    }
}
