/*
 * Reads a bd record whose body is a single cy.a structure, stores it through a, and replaces
 * record[0] so the caller's array now holds the bd. It always returns true.
 */
package com.belvovio.signature.internal.c.a.s.i.ba;

public class ar extends com.belvovio.signature.internal.c.a.s.i.a0.a {
    @Override public boolean a(com.belvovio.signature.internal.metafile.records.A[] record,
            com.belvovio.signature.internal.c.a.s.i.es.f stream) {
        com.belvovio.signature.internal.c.a.s.i.es.h reader = new com.belvovio.signature.internal.c.a.s.i.es.h(stream);
        com.belvovio.signature.internal.c.a.s.i.bc.bd fillPathRecord = new com.belvovio.signature.internal.c.a.s.i.bc.bd(record[0]);
        fillPathRecord.a((com.belvovio.signature.internal.c.a.s.i.cu.g) new com.belvovio.signature.internal.c.a.s.i.cy.a().e(reader));
        record[0] = fillPathRecord;
        return true;
    }
}
