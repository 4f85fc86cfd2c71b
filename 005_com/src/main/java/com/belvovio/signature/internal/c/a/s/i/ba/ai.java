package com.belvovio.signature.internal.c.a.s.i.ba;

/**
 * Reads a bq record: one 32-bit value stored through do__2, then a structure parsed by bb.t and
 * stored through b. It always returns true and replaces record[0] with the bq.
 */
public class ai extends com.belvovio.signature.internal.c.a.s.i.a0.a {
    @Override public boolean a(com.belvovio.signature.internal.metafile.records.A[] record,
            com.belvovio.signature.internal.c.a.s.i.es.f stream) {
        com.belvovio.signature.internal.c.a.s.i.bc.bq brushObjectRecord = new com.belvovio.signature.internal.c.a.s.i.bc.bq(record[0]);
        com.belvovio.signature.internal.c.a.s.i.es.h reader = new com.belvovio.signature.internal.c.a.s.i.es.h(stream);
        brushObjectRecord.do__2(reader.float_());
        // bb.t has to start right after the 32-bit value, so these two reads cannot be swapped.
        brushObjectRecord.b((com.belvovio.signature.internal.c.a.s.i.a9.j) new com.belvovio.signature.internal.c.a.s.i.bb.t().b(reader));
        record[0] = brushObjectRecord;
        return true;
    }
}
