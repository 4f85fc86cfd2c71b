/*
 * Produces a GetPrintingOffsetRecord from the escape record without reading any body bytes and
 * stores it in the array slot; returns true even when ByteCount is wrong.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes.GetPrintingOffsetRecord;
import com.belvovio.signature.internal.vendor.ported.shared.imaging.logging.Log;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class GetPrintingOffsetEscape extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        GetPrintingOffsetRecord record = new GetPrintingOffsetRecord(prmRec[0]);

        // This value MUST be 0x0000
        if ((record.getOffset() & 0xFFFF) != 0) {
            Log.debug("Warning: Invalid ByteCount for WmfGetPrintingOffsetEscape record. MUST be 0x0000");
            // The unexpected ByteCount bytes are skipped so they are not taken for the next
            // record's header.
            reader.getStream().seek((record.getOffset() & 0xFFFF), 1);
        }
        prmRec[0] = record;

        return true;
    }
}
