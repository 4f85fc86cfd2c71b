/*
 * Builds a GetPairKernTableEscape from args[0] and always returns true. The escape expects an
 * empty payload, so a nonzero count is logged and stepped over.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.logging.Log;
import com.belvovio.signature.internal.wmf.escaperecords.GetPairKernTableEscape;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class GetPairKernTableEscapeHandler extends EscapeRecordHandler {

    @Override
    protected boolean parseRecord(IntPairCopyRecord[] args, BinaryReader reader) {
        GetPairKernTableEscape record = new GetPairKernTableEscape(args[0]);

        if ((record.getByteCount() & 65535) != 0) {
            Log.debug("Warning: Invalid ByteCount for WmfGetPairKernTableEscape record. MUST be 0x0000");
            // The skip uses the masked count, so a byte count of 8 moves eight bytes forward and
            // the next record starts after them.
            reader.getStream().seek(record.getByteCount() & 65535, 1);
        }

        args[0] = record;
        return true;
    }
}
