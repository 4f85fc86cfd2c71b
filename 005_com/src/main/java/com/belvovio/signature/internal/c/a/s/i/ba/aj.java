/*
 * Reads an aQ record whose only content is a structure parsed by bb.k from the current position.
 * record[0] is then replaced with it so the caller sees the specific type. The stream advances by
 * exactly what bb.k consumes, and the method always returns true.
 */
package com.belvovio.signature.internal.c.a.s.i.ba;

public class aj extends com.belvovio.signature.internal.c.a.s.i.a0.a {
    @Override public boolean a(com.belvovio.signature.internal.metafile.records.A[] record,
            com.belvovio.signature.internal.c.a.s.i.es.f stream) {
        com.belvovio.signature.internal.c.a.s.i.bc.aQ pixelFormatRecord = new com.belvovio.signature.internal.c.a.s.i.bc.aQ(record[0]);
        com.belvovio.signature.internal.c.a.s.i.es.h reader = new com.belvovio.signature.internal.c.a.s.i.es.h(stream);
        pixelFormatRecord.b((com.belvovio.signature.internal.c.a.s.i.a9.y) new com.belvovio.signature.internal.c.a.s.i.bb.k().b(reader));
        record[0] = pixelFormatRecord;
        return true;
    }
}
