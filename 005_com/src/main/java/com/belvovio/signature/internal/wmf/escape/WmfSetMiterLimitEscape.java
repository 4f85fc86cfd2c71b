/*
 * Wraps the incoming record as a WmfSetMiterLimitEscapeRecord and reads its miter limit as one
 * signed 32-bit value. The result is stored back into records[0].
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.vendor.engine.lib.imaging.escaperecords.WmfSetMiterLimitEscapeRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class WmfSetMiterLimitEscape extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] records, BinaryReader reader) {
        WmfSetMiterLimitEscapeRecord escRecord = new WmfSetMiterLimitEscapeRecord(records[0]);
        // A ByteCount other than 4 is only logged, and exactly four bytes are read either way.
        if ((escRecord.getByteCount() & 0xFFFF) != 4) {
            Log.debug("Warning: Invalid ByteCount for WmfSetMiterLimitEscape record. MUST be 0x0004");
        }

        escRecord.setMiterLimit(reader.readInt32());
        records[0] = escRecord;

        return true;
    }
}
