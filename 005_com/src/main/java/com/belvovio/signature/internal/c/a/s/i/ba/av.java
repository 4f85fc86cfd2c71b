/*
 * Reads an aK record: a cy.f structure followed by two cy.a structures, the first stored through a
 * and the second through b. All three come from one reader in sequence, so swapping the calls
 * would swap the two cy.a values. It always returns true.
 */
package com.belvovio.signature.internal.c.a.s.i.ba;

public class av extends com.belvovio.signature.internal.c.a.s.i.a0.a {
    @Override public boolean a(com.belvovio.signature.internal.metafile.records.A[] record,
            com.belvovio.signature.internal.c.a.s.i.es.f stream) {
        com.belvovio.signature.internal.c.a.s.i.es.h reader = new com.belvovio.signature.internal.c.a.s.i.es.h(stream);
        com.belvovio.signature.internal.c.a.s.i.bc.aK toRecord = new com.belvovio.signature.internal.c.a.s.i.bc.aK(record[0]);
        toRecord.a((com.belvovio.signature.internal.c.a.s.i.cu.r) new com.belvovio.signature.internal.c.a.s.i.cy.f().e(reader));
        toRecord.a((com.belvovio.signature.internal.c.a.s.i.cu.g) new com.belvovio.signature.internal.c.a.s.i.cy.a().e(reader));
        toRecord.b((com.belvovio.signature.internal.c.a.s.i.cu.g) new com.belvovio.signature.internal.c.a.s.i.cy.a().e(reader));
        record[0] = toRecord;
        return true;
    }
}
