/*
 * Reads an aB record in a fixed sequence: a cy.f structure, scalar fields, a bb.r structure, a
 * cy.q structure, more scalars, and finally bitmap data loaded through cy.u. The order is fixed
 * because each reader starts where the previous one stopped. The final step depends on several
 * earlier fields, which are passed to cy.u together with the record's start position.
 */
package com.belvovio.signature.internal.c.a.s.i.ba;

public class am extends com.belvovio.signature.internal.c.a.s.i.a0.a {
    @Override public boolean a(com.belvovio.signature.internal.metafile.records.A[] record,
            com.belvovio.signature.internal.c.a.s.i.es.f stream) {
        // The start is taken as eight bytes before the current position, on the assumption that
        // the caller has already consumed an 8-byte header. At position 108 this gives 100. It
        // must be captured before any field is read, because every read moves the position.
        long recordPosition = stream.getPosition() - 8;
        com.belvovio.signature.internal.c.a.s.i.bc.aB alphaBlendRecord = new com.belvovio.signature.internal.c.a.s.i.bc.aB(record[0]);
        com.belvovio.signature.internal.c.a.s.i.es.h reader = new com.belvovio.signature.internal.c.a.s.i.es.h(stream);
        alphaBlendRecord.a((com.belvovio.signature.internal.c.a.s.i.cu.r) new com.belvovio.signature.internal.c.a.s.i.cy.f().e(reader));
        alphaBlendRecord.do__2(reader.catch_());
        alphaBlendRecord.if__3(reader.catch_());
        alphaBlendRecord.for__2(reader.catch_());
        alphaBlendRecord.int__2(reader.catch_());
        alphaBlendRecord.b(new com.belvovio.signature.internal.c.a.s.i.bc.aq(reader.float_()));
        alphaBlendRecord.new__2(reader.catch_());
        alphaBlendRecord.try_(reader.catch_());
        alphaBlendRecord.b((com.belvovio.signature.internal.c.a.s.i.a9.i) new com.belvovio.signature.internal.c.a.s.i.bb.r().b(reader));
        alphaBlendRecord.a((com.belvovio.signature.internal.c.a.s.i.cu.c) new com.belvovio.signature.internal.c.a.s.i.cy.q().e(reader));
        // The mask keeps the value unsigned, so a raw value with the top bit set stays a large
        // positive number.
        alphaBlendRecord.do__3(reader.float_() & 0xffffffffl);
        alphaBlendRecord.if__4(reader.float_());
        alphaBlendRecord.for__3(reader.float_());
        alphaBlendRecord.int__3(reader.float_());
        alphaBlendRecord.new__3(reader.float_());
        alphaBlendRecord.byte__2(reader.catch_());
        alphaBlendRecord.case__2(reader.catch_());
        // cy.u is built from the start position, five getters on the record and the low 16 bits of
        // goto__2(), so every field above must already be set. bitmap.g then reads the remaining
        // data from the same reader.
        com.belvovio.signature.internal.c.a.s.i.cy.u bitmap = new com.belvovio.signature.internal.c.a.s.i.cy.u(recordPosition, alphaBlendRecord.native_(),
                alphaBlendRecord.long__2(), alphaBlendRecord.this_(),
                alphaBlendRecord.void_(), alphaBlendRecord.break_(),
                (int) (alphaBlendRecord.goto__2() & 0xffff));

        alphaBlendRecord.a(bitmap.g(reader));
        record[0] = alphaBlendRecord;
        return true;
    }
}
