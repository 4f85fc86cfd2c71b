/*
 * Reads the common start of a comment record, then passes the rest to one of four readers chosen
 * by a 32-bit identifier. The choice is ax for 0, ap for 726027589, bm for 1128875079, and ab for
 * any other value. The identifier is read only to make the choice, and the chosen reader then
 * parses it as part of its own layout.
 */
package com.belvovio.signature.internal.c.a.s.i.ba;

public class af extends com.belvovio.signature.internal.c.a.s.i.a0.a {
    @Override public boolean a(com.belvovio.signature.internal.metafile.records.A[] record,
            com.belvovio.signature.internal.c.a.s.i.es.f stream) {
        com.belvovio.signature.internal.c.a.s.i.es.h reader = new com.belvovio.signature.internal.c.a.s.i.es.h(stream);
        // A one-element array lets the chosen reader replace the aH with a more specific record,
        // and that replacement is copied back to the caller's array at the end.
        com.belvovio.signature.internal.c.a.s.i.bc.aH[] commentRecord = new com.belvovio.signature.internal.c.a.s.i.bc.aH[1];
        commentRecord[0] = new com.belvovio.signature.internal.c.a.s.i.bc.aH(record[0]);
        commentRecord[0].int_(reader.float_());
        // The identifier is read right after the value stored through int_() and is switched on as
        // an int, so only its 32-bit pattern matters. Stepping back four bytes assumes float_()
        // consumed exactly four.
        long dataIdentifier = reader.float_();

        // rewind over the identifier so the selected reader sees it again
        reader.gzH().seek(-4L, 1);
        boolean result;
        switch ((int) dataIdentifier) {
            case 0: // EMF spool
                result = new ax().a(commentRecord, stream);
                break;
            case 726027589: // "EMF+"
                // ap needs a source object taken from the comment record, so commentRecord[0] must
                // already be built and filled when this case runs.
                result = new ap(commentRecord[0].gkL().gkb()).a(commentRecord, stream);
                break;
            case 1128875079: // "GDIC"
                result = new bm().a(commentRecord, stream);
                break;
            default:
                result = new ab().a(commentRecord, stream);
                break;
        }
        record[0] = commentRecord[0];
        return result;
    }
}
