package com.belvovio.signature.internal.c.a.s.i.ba;

/**
 * Reads a bp record: two 32-bit values, then, when do__2() is non-zero, a bb.f structure. The
 * length that structure actually consumes is checked against do__2().
 */
public class aq extends com.belvovio.signature.internal.c.a.s.i.a0.a {
    @Override public boolean a(com.belvovio.signature.internal.metafile.records.A[] record,
            com.belvovio.signature.internal.c.a.s.i.es.f stream) {
        com.belvovio.signature.internal.c.a.s.i.es.h reader = new com.belvovio.signature.internal.c.a.s.i.es.h(stream);
        com.belvovio.signature.internal.c.a.s.i.bc.bp fillRgnRecord = new com.belvovio.signature.internal.c.a.s.i.bc.bp(record[0]);
        fillRgnRecord.do__3(reader.float_());
        fillRgnRecord.if__3(reader.float_() & 0xffffffffl);
        // When the value is 0, nothing more is read and the structure is never set on the record.
        if ((fillRgnRecord.do__2() & 0xffffffffl) > 0) {
            long start = reader.gzH().getPosition();
            fillRgnRecord.b((com.belvovio.signature.internal.c.a.s.i.a9.l) new com.belvovio.signature.internal.c.a.s.i.bb.f().b(reader));
            long finish = reader.gzH().getPosition();
            long length = finish - start;
            // Comparing the bytes actually consumed with the declared size rejects a structure
            // that does not match it. For example, if do__2() is 24 and bb.f consumes 20 bytes,
            // ex.v is thrown.
            if (((int) length) != (fillRgnRecord.do__2() & 0xffffffffl)) {
                throw new com.belvovio.signature.internal.c.a.s.ex.v();
            }
        }
        record[0] = fillRgnRecord;
        return true;
    }
}
