/*
 * Reads an aJ record as a fixed run of scalar fields followed by a byte block whose length comes
 * from the record. That block is then parsed from its own in-memory stream by a3.b.l.
 */
package com.belvovio.signature.internal.c.a.s.i.ba;

public class ah {
    public final boolean a(com.belvovio.signature.internal.c.a.s.i.bc.ax[] record,
            com.belvovio.signature.internal.c.a.s.i.es.f stream) {
        com.belvovio.signature.internal.c.a.s.i.es.h reader = new com.belvovio.signature.internal.c.a.s.i.es.h(stream);
        com.belvovio.signature.internal.c.a.s.i.bc.aJ extTextRecord = new com.belvovio.signature.internal.c.a.s.i.bc.aJ(record[0]);
        // Masking keeps the low 16 bits as a value from 0 to 65535, so a read of -2 becomes 65534.
        extTextRecord.do__3(reader.final_() & 0xFFFF);
        extTextRecord.do__4(reader.break_());
        extTextRecord.do__5(reader.float_());
        extTextRecord.if__4(reader.catch_());
        extTextRecord.new__2(reader.float_());
        byte[] metaBuffer = reader.case_(((int) extTextRecord.case_()));
        // Parsing from the buffered copy leaves the main stream where case_ left it, however much
        // a3.b.l consumes.
        com.belvovio.signature.internal.io.file.B memStrem = new com.belvovio.signature.internal.io.file.B(metaBuffer);
        extTextRecord.b(com.belvovio.signature.internal.c.a.s.i.a3.b.l(memStrem));
        record[0] = extTextRecord;
        return true;
    }
}
