/*
 * Replaces the generic escape record with an AbortDocRecord, which takes no payload, and writes it
 * back into the one-slot array for the caller; parsing never fails here.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes.AbortDocRecord;
import com.belvovio.signature.internal.vendor.ported.shared.imaging.logging.Log;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class AbortDocEscape extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        AbortDocRecord record = new AbortDocRecord(prmRec[0]);

        // This value MUST be 0x0000
        if ((record.getOffset() & 0xFFFF) != 0) {
            Log.debug("Warning: Invalid ByteCount for WmfAbortDocEscape record. MUST be 0x0000");
            // Seeks ByteCount bytes from origin 1 so the unexpected payload is passed over rather
            // than read as the next record.
            reader.getStream().seek((record.getOffset() & 0xFFFF), 1);
        }
        prmRec[0] = record;

        return true;
    }
}
