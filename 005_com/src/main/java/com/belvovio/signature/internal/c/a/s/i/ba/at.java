/*
 * Reads a bC record: a cy.f structure, three unsigned 32-bit values, then a structure parsed by
 * bb.g, which is given the record's start position.
 */
package com.belvovio.signature.internal.c.a.s.i.ba;

import com.belvovio.signature.internal.metafile.records.bC;

public class at extends com.belvovio.signature.internal.c.a.s.i.a0.a {
    @Override public boolean a(com.belvovio.signature.internal.metafile.records.A[] record,
            com.belvovio.signature.internal.c.a.s.i.es.f stream) {
        // The start is captured before any read, eight bytes back to step over the header the
        // caller already consumed, so position 58 gives 50.
        long recordPosition = stream.getPosition() - 8;
        com.belvovio.signature.internal.c.a.s.i.es.h reader = new com.belvovio.signature.internal.c.a.s.i.es.h(stream);
        bC sdcRecord = new bC(record[0]);
        sdcRecord.a((com.belvovio.signature.internal.c.a.s.i.cu.r) new com.belvovio.signature.internal.c.a.s.i.cy.f().e(reader));
        sdcRecord.do__2(reader.float_() & 0xffffffffl);
        sdcRecord.do__3(reader.float_() & 0xffffffffl);
        sdcRecord.if__2(reader.float_() & 0xffffffffl);
        // bb.g receives the start position computed above rather than the current one, which is
        // why that position had to be taken before the reads.
        sdcRecord.b((com.belvovio.signature.internal.c.a.s.i.a9.t) new com.belvovio.signature.internal.c.a.s.i.bb.g(recordPosition, 1).b(reader));
        record[0] = sdcRecord;
        return true;
    }
}
