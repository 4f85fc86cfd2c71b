/*
 * Retypes the generic escape record as an ExtTextOutRecord without reading any payload and returns
 * it via the array slot; parsing always succeeds.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes.ExtTextOutRecord;
import com.belvovio.signature.internal.vendor.ported.shared.imaging.logging.Log;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class ExtTextOutEscape extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        ExtTextOutRecord record = new ExtTextOutRecord(prmRec[0]);

        // This value MUST be 0x0000
        if ((record.getOffset() & 0xFFFF) != 0) {
            Log.debug("Warning: Invalid ByteCount for WmfExtTextOutEscape record. MUST be 0x0000");
            // A nonzero ByteCount is only a warning; the bytes are skipped so the next record
            // still starts in the right place.
            reader.getStream().seek((record.getOffset() & 0xFFFF), 1);
        }
        prmRec[0] = record;

        return true;
    }
}
