/*
 * Reads a bB record found inside a comment: one unsigned 32-bit value, then content parsed by bx.d
 * over the same stream.
 */
package com.belvovio.signature.internal.c.a.s.i.ba;

import com.belvovio.signature.internal.metafile.records.bB;

public class ap {
    /**
     * This is supplied at construction and forwarded to bx.d; af passes the source taken from the
     * comment record.
     */
    private final com.belvovio.signature.internal.c.a.s.i.bu.a qIw;

    public ap(com.belvovio.signature.internal.c.a.s.i.bu.a source) {
        this.qIw = source;
    }

    public final boolean a(com.belvovio.signature.internal.c.a.s.i.bc.aH[] record,
            com.belvovio.signature.internal.c.a.s.i.es.f stream) {
        com.belvovio.signature.internal.c.a.s.i.es.h reader = new com.belvovio.signature.internal.c.a.s.i.es.h(stream);
        bB embeddedEmfPlusRecord = new bB(record[0]);
        embeddedEmfPlusRecord.do__2(reader.float_() & 0xffffffffl);
        // bx.d shares the stream, so it continues from just after the 32-bit value, and fH is
        // driven by the record's byte_().
        com.belvovio.signature.internal.c.a.s.i.bx.d planeReader = new com.belvovio.signature.internal.c.a.s.i.bx.d(qIw, stream);
        embeddedEmfPlusRecord.a(planeReader.fH(embeddedEmfPlusRecord.byte_()));
        record[0] = embeddedEmfPlusRecord;
        return true;
    }
}
