/*
 * Reads a bj record: a cy.f structure, a 32-bit value, and a structure parsed by bb.f, in that
 * order. Unlike in aq, the bb.f structure here is read unconditionally, and its length is not
 * checked against any field.
 */
package com.belvovio.signature.internal.c.a.s.i.ba;

public class aw extends com.belvovio.signature.internal.c.a.s.i.a0.a {
    @Override public boolean a(com.belvovio.signature.internal.metafile.records.A[] record,
            com.belvovio.signature.internal.c.a.s.i.es.f stream) {
        com.belvovio.signature.internal.c.a.s.i.es.h reader = new com.belvovio.signature.internal.c.a.s.i.es.h(stream);
        com.belvovio.signature.internal.c.a.s.i.bc.bj createPenRecord = new com.belvovio.signature.internal.c.a.s.i.bc.bj(record[0]);
        createPenRecord.a((com.belvovio.signature.internal.c.a.s.i.cu.r) new com.belvovio.signature.internal.c.a.s.i.cy.f().e(reader));
        createPenRecord.do__2(reader.float_());
        createPenRecord.b((com.belvovio.signature.internal.c.a.s.i.a9.l) new com.belvovio.signature.internal.c.a.s.i.bb.f().b(reader));
        record[0] = createPenRecord;
        return true;
    }
}
