/*
 * Builds an EndPathEscape from args[0] and always returns true. Any payload is treated as
 * unexpected: it is logged and stepped over rather than stored.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.logging.Log;
import com.belvovio.signature.internal.wmf.escaperecords.EndPathEscape;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class EndPathEscapeHandler extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] args, BinaryReader reader) {
        EndPathEscape record = new EndPathEscape(args[0]);

        if ((record.getByteCount() & 65535) != 0) {
            Log.debug("Warning: Invalid ByteCount for WmfEndPathEscape record. MUST be 0x0000");
            // The skip keeps the stream aligned past the payload. A byte count of 4 moves four
            // bytes forward; a count of 0 moves nothing.
            reader.getStream().seek(record.getByteCount() & 65535, 1);
        }

        args[0] = record;
        return true;
    }
}
