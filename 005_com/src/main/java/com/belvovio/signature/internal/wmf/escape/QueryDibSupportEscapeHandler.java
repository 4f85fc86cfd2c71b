/*
 * Builds a QueryDibSupportEscape from args[0] and always returns true. A nonzero byte count is
 * logged as invalid, and that many bytes are skipped.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.logging.Log;
import com.belvovio.signature.internal.wmf.escaperecords.QueryDibSupportEscape;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class QueryDibSupportEscapeHandler extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] args, BinaryReader reader) {
        QueryDibSupportEscape record = new QueryDibSupportEscape(args[0]);

        if ((record.getByteCount() & 65535) != 0) {
            Log.debug("Warning: Invalid ByteCount for WmfQueryDibSupportEscape record. MUST be 0x0000");
            // The skip uses the masked count, so a stored -1 moves 65535 bytes and a count of 2
            // moves two.
            reader.getStream().seek(record.getByteCount() & 65535, 1);
        }

        args[0] = record;
        return true;
    }
}
