/*
 * Converts the escape record into a DownloadFaceRecord, a payload-free escape, and returns it in
 * the array slot; a nonzero ByteCount is logged and skipped rather than rejected.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes.DownloadFaceRecord;
import com.belvovio.signature.internal.vendor.ported.shared.imaging.logging.Log;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class DownloadFaceEscape extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        DownloadFaceRecord record = new DownloadFaceRecord(prmRec[0]);

        // This value MUST be 0x0000
        if ((record.getOffset() & 0xFFFF) != 0) {
            Log.debug("Warning: Invalid ByteCount for WmfDownloadFaceEscape record. MUST be 0x0000");
            // Skipping by ByteCount keeps the following record's header where the reader expects
            // it.
            reader.getStream().seek((record.getOffset() & 0xFFFF), 1);
        }
        prmRec[0] = record;

        return true;
    }
}
