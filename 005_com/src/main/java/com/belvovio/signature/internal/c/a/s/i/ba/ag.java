/*
 * Reads a bu record: a cy.f structure, then a 32-bit value, then a byte run that is decoded
 * through e9.f before it is stored through do__3.
 */
package com.belvovio.signature.internal.c.a.s.i.ba;

import com.belvovio.signature.internal.metafile.records.bu;

public class ag {
    public final boolean a(com.belvovio.signature.internal.c.a.s.i.bc.ax[] record,
            com.belvovio.signature.internal.c.a.s.i.es.f stream) {
        com.belvovio.signature.internal.c.a.s.i.es.h reader = new com.belvovio.signature.internal.c.a.s.i.es.h(stream);
        bu fontRefRecord = new bu(record[0]);
        fontRefRecord.a((com.belvovio.signature.internal.c.a.s.i.cu.r) new com.belvovio.signature.internal.c.a.s.i.cy.f().e(reader));
        fontRefRecord.do__2(reader.float_());
        // The byte count is if__3() doubled, so a value of 6 reads 12 bytes and leaves the stream
        // just past them.
        byte[] fontFaceBytes = reader.case_((int) fontRefRecord.if__3() * 2);
        fontRefRecord.do__3(com.belvovio.signature.internal.c.a.s.i.e9.f.gtn().if__6(fontFaceBytes));
        record[0] = fontRefRecord;
        return true;
    }
}
