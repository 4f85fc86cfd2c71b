/*
 * Builds a GetPhysPageSizeEscape from args[0] and always returns true. A nonzero byte count
 * produces a warning, and the unread payload is then skipped.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.logging.Log;
import com.belvovio.signature.internal.wmf.escaperecords.GetPhysPageSizeEscape;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class GetPhysPageSizeEscapeHandler extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] args, BinaryReader reader) {
        GetPhysPageSizeEscape record = new GetPhysPageSizeEscape(args[0]);

        if ((record.getByteCount() & 65535) != 0) {
            Log.debug("Warning: Invalid ByteCount for WmfGetPhysPageSizeEscape record. MUST be 0x0000");
            // A byte count of 2 logs the warning and moves two bytes forward. A stored -1 is
            // masked to 65535.
            reader.getStream().seek(record.getByteCount() & 65535, 1);
        }

        args[0] = record;
        return true;
    }
}
