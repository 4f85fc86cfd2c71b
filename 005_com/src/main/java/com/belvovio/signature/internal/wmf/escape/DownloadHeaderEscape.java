/*
 * Produces a DownloadHeaderRecord from the generic escape record; no fields are read, so the typed
 * record carries only what the base record already held, and the method always returns true.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes.DownloadHeaderRecord;
import com.belvovio.signature.internal.vendor.ported.shared.imaging.logging.Log;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class DownloadHeaderEscape extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        DownloadHeaderRecord record = new DownloadHeaderRecord(prmRec[0]);

        // This value MUST be 0x0000
        if ((record.getOffset() & 0xFFFF) != 0) {
            Log.debug("Warning: Invalid ByteCount for WmfDownloadHeaderEscape record. MUST be 0x0000");
            // Passes over the unexpected ByteCount bytes so they are not parsed as the next
            // record.
            reader.getStream().seek((record.getOffset() & 0xFFFF), 1);
        }
        prmRec[0] = record;

        return true;
    }
}
