/*
 * Reads an ay record: a cy.a structure, then a cy.q structure, then a 32-bit value. It stores each
 * on the record in that fixed order before replacing record[0].
 */
package com.belvovio.signature.internal.c.a.s.i.ba;

public class al extends com.belvovio.signature.internal.c.a.s.i.a0.a {
    @Override public boolean a(com.belvovio.signature.internal.metafile.records.A[] record,
            com.belvovio.signature.internal.c.a.s.i.es.f stream) {
        com.belvovio.signature.internal.c.a.s.i.es.h reader = new com.belvovio.signature.internal.c.a.s.i.es.h(stream);
        com.belvovio.signature.internal.c.a.s.i.bc.ay drawBitsRecord = new com.belvovio.signature.internal.c.a.s.i.bc.ay(record[0]);
        drawBitsRecord.a((com.belvovio.signature.internal.c.a.s.i.cu.g) new com.belvovio.signature.internal.c.a.s.i.cy.a().e(reader));
        drawBitsRecord.a((com.belvovio.signature.internal.c.a.s.i.cu.c) new com.belvovio.signature.internal.c.a.s.i.cy.q().e(reader));
        // The mask keeps the low 32 bits as a non-negative long, so a raw value with the top bit
        // set, such as -1, is stored as 4294967295.
        drawBitsRecord.do__2(reader.float_() & 0xffffffffl);
        record[0] = drawBitsRecord;
        return true;
    }
}
