/*
 * Reads an ai comment record, which af selects when the identifier is 0. The body is not parsed:
 * two 32-bit values are read and the rest is skipped by seeking.
 */
package com.belvovio.signature.internal.c.a.s.i.ba;

public class ax {
    public final boolean a(com.belvovio.signature.internal.c.a.s.i.bc.aH[] record,
            com.belvovio.signature.internal.c.a.s.i.es.f stream) {
        com.belvovio.signature.internal.c.a.s.i.es.h reader = new com.belvovio.signature.internal.c.a.s.i.es.h(stream);
        com.belvovio.signature.internal.c.a.s.i.bc.ai commentRecord = new com.belvovio.signature.internal.c.a.s.i.bc.ai(record[0]);
        // byte_() is treated as a byte count that includes the two values read here. When it is 8
        // or less, nothing is read or skipped.
        if ((commentRecord.byte_() & 0xffffffffl) > 8) {

            commentRecord.do__2(reader.float_() & 0xffffffffl);
            commentRecord.if__2(reader.float_() & 0xffffffffl);
            com.belvovio.signature.internal.c.a.s.i.el.a.for_("Reading EmfCommentEmfSpool record is not implemented");
            // Skips byte_() minus the 8 bytes already read, relative to the current position, so a
            // byte_() of 20 moves the stream forward 12.
            stream.seek(((commentRecord.byte_() & 0xffffffffl) - 8) & 0xffffffffl, 1);
        }

        record[0] = commentRecord;
        return true;
    }
}
