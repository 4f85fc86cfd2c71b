/*
 * Reads a bE record: a 32-bit value, a cy.i structure, and two more 32-bit values. When int_() is
 * above zero as an unsigned number, it also reads a byte run of that length and stores it through
 * do__3.
 */
package com.belvovio.signature.internal.c.a.s.i.ba;

import com.belvovio.signature.internal.metafile.records.bE;

public class au extends com.belvovio.signature.internal.c.a.s.i.a0.a {
    @Override public boolean a(com.belvovio.signature.internal.metafile.records.A[] record,
            com.belvovio.signature.internal.c.a.s.i.es.f stream) {
        bE pixelDataRecord = new bE(record[0]);
        com.belvovio.signature.internal.c.a.s.i.es.h reader = new com.belvovio.signature.internal.c.a.s.i.es.h(stream);
        pixelDataRecord.do__2(reader.float_());
        pixelDataRecord.a((com.belvovio.signature.internal.c.a.s.i.cu.t) new com.belvovio.signature.internal.c.a.s.i.cy.i().e(reader));
        pixelDataRecord.if__2(reader.float_());
        pixelDataRecord.for_(reader.float_());
        // If int_() is 0, no bytes are read and do__3 is never called; if it is 16, sixteen bytes
        // are read.
        if ((pixelDataRecord.int_() & 0xffffffffl) > 0) {
            pixelDataRecord.do__3(reader.case_((int) pixelDataRecord.int_()));
        }

        record[0] = pixelDataRecord;
        return true;
    }
}
