/*
 * Wraps the incoming record as a WmfEndDocEscapeRecord, which is expected to carry no payload. It
 * writes the new record back into records[0] and returns true.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.vendor.engine.lib.imaging.escaperecords.WmfEndDocEscapeRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class WmfEndDocEscape extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] records, BinaryReader reader) {
        WmfEndDocEscapeRecord escRecord = new WmfEndDocEscapeRecord(records[0]);
        // A nonzero ByteCount is logged, then skipped by seeking that many bytes with origin 1, so
        // the next record starts after the payload.
        if ((escRecord.getByteCount() & 0xFFFF) != 0) {
            Log.debug("Warning: Invalid ByteCount for WmfEndDocEscape record. MUST be 0x0000");
            reader.getBaseStream().seek(escRecord.getByteCount() & 0xFFFF, 1);
        }

        records[0] = escRecord;

        return true;
    }
}
