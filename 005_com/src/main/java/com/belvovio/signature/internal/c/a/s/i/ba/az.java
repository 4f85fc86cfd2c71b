/*
 * Reads a bm record with the same layout as av: a cy.f structure, then two cy.a structures stored
 * through a and b in turn. Nothing else is read, so the stream ends after the second cy.a, and
 * record[0] is replaced by the bm.
 */
package com.belvovio.signature.internal.c.a.s.i.ba;

public class az extends com.belvovio.signature.internal.c.a.s.i.a0.a {
    @Override public boolean a(com.belvovio.signature.internal.metafile.records.A[] record,
            com.belvovio.signature.internal.c.a.s.i.es.f stream) {
        com.belvovio.signature.internal.c.a.s.i.es.h reader = new com.belvovio.signature.internal.c.a.s.i.es.h(stream);
        com.belvovio.signature.internal.c.a.s.i.bc.bm arcRecord = new com.belvovio.signature.internal.c.a.s.i.bc.bm(record[0]);
        arcRecord.a((com.belvovio.signature.internal.c.a.s.i.cu.r) new com.belvovio.signature.internal.c.a.s.i.cy.f().e(reader));
        arcRecord.a((com.belvovio.signature.internal.c.a.s.i.cu.g) new com.belvovio.signature.internal.c.a.s.i.cy.a().e(reader));
        arcRecord.b((com.belvovio.signature.internal.c.a.s.i.cu.g) new com.belvovio.signature.internal.c.a.s.i.cy.a().e(reader));
        record[0] = arcRecord;
        return true;
    }
}
