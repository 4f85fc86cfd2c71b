/*
 * Replaces record[0] with a bk built from it without touching the stream, so the position is left
 * unchanged.
 */
package com.belvovio.signature.internal.c.a.s.i.ba;

public class ay extends com.belvovio.signature.internal.c.a.s.i.a0.a {
    @Override public boolean a(com.belvovio.signature.internal.metafile.records.A[] record,
            com.belvovio.signature.internal.c.a.s.i.es.f stream) {
        record[0] = new com.belvovio.signature.internal.c.a.s.i.bc.bk(record[0]);
        return true;
    }
}
