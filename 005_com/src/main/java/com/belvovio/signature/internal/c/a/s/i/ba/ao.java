/*
 * Reads an aX record: a value cut to 16 bits, two 32-bit values, a byte run decoded through e9.f,
 * and a second byte run kept raw. The length of each run is taken from the record.
 */
package com.belvovio.signature.internal.c.a.s.i.ba;

public class ao extends com.belvovio.signature.internal.c.a.s.i.a0.a {
    @Override public boolean a(com.belvovio.signature.internal.metafile.records.A[] record,
            com.belvovio.signature.internal.c.a.s.i.es.f stream) {
        com.belvovio.signature.internal.c.a.s.i.bc.aX extTextOutRecord = new com.belvovio.signature.internal.c.a.s.i.bc.aX(record[0]);
        com.belvovio.signature.internal.c.a.s.i.es.h reader = new com.belvovio.signature.internal.c.a.s.i.es.h(stream);
        // Only the low 16 bits are kept, so a read of 0x00010005 is stored as 5.
        extTextOutRecord.do__2(((int) (reader.float_() & 0xffff)));
        extTextOutRecord.do__4(reader.float_());
        extTextOutRecord.if__3(reader.float_());
        byte[] testBytes = reader.case_((int) extTextOutRecord.do__3());
        extTextOutRecord.do__5(com.belvovio.signature.internal.c.a.s.i.e9.f.gtn().if__6(testBytes));
        // This run is stored undecoded, and it must be read after the decoded run because both
        // come from the same stream in sequence.
        extTextOutRecord.do__6(reader.case_((int) extTextOutRecord.if__2()));
        record[0] = extTextOutRecord;
        return true;
    }
}
