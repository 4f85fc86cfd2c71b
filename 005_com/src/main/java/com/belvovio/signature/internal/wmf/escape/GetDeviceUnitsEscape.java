/*
 * Wraps the escape record as a GetDeviceUnitsRecord with no fields to read and puts it back in the
 * caller's array slot; the method returns true in every case.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes.GetDeviceUnitsRecord;
import com.belvovio.signature.internal.vendor.ported.shared.imaging.logging.Log;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class GetDeviceUnitsEscape extends EscapeRecordHandler {

    @Override
    protected boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        GetDeviceUnitsRecord record = new GetDeviceUnitsRecord(prmRec[0]);

        // This value MUST be 0x0000
        if ((record.getOffset() & 0xFFFF) != 0) {
            Log.debug("Warning: Invalid ByteCount for WmfGetDeviceUnitsEscape record. MUST be 0x0000");
            // Skips the unexpected ByteCount bytes so the stream is positioned at the next record.
            reader.getStream().seek((record.getOffset() & 0xFFFF), 1);
        }
        prmRec[0] = record;

        return true;
    }
}
