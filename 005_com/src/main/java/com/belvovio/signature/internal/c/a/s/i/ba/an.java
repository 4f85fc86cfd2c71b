/*
 * Reads a bl record holding one 32-bit value stored through do__2, then replaces record[0] with
 * it. The stream advances by that single value, and nothing about it is checked.
 */
package com.belvovio.signature.internal.c.a.s.i.ba;

public class an extends com.belvovio.signature.internal.c.a.s.i.a0.a {
    @Override public boolean a(com.belvovio.signature.internal.metafile.records.A[] record,
            com.belvovio.signature.internal.c.a.s.i.es.f stream) {
        com.belvovio.signature.internal.c.a.s.i.bc.bl brushHandleRecord = new com.belvovio.signature.internal.c.a.s.i.bc.bl(record[0]);
        com.belvovio.signature.internal.c.a.s.i.es.h reader = new com.belvovio.signature.internal.c.a.s.i.es.h(stream);
        brushHandleRecord.do__2(reader.float_());
        record[0] = brushHandleRecord;
        return true;
    }
}
