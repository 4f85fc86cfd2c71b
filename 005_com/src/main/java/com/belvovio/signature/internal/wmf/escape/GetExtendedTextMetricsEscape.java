/*
 * Turns the generic record into a GetExtendedTextMetricsRecord, which carries no payload, and
 * returns it through the array slot; a nonzero ByteCount is logged and passed over, never treated
 * as an error.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes.GetExtendedTextMetricsRecord;
import com.belvovio.signature.internal.vendor.ported.shared.imaging.logging.Log;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class GetExtendedTextMetricsEscape extends EscapeRecordHandler{
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        GetExtendedTextMetricsRecord record = new GetExtendedTextMetricsRecord(prmRec[0]);

        // This value MUST be 0x0000
        if ((record.getOffset() & 0xFFFF) != 0) {
            Log.debug("Warning: Invalid ByteCount for WmfGetExtendedTextMetricsEscape record. MUST be 0x0000");
            // Seeking past the stray bytes keeps following records aligned.
            reader.getStream().seek((record.getOffset() & 0xFFFF), 1);
        }
        prmRec[0] = record;


        return true;
    }
}
