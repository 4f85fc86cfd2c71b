/*
 * Builds a CloseChannelEscape from args[0] and always accepts it. This escape carries no payload,
 * so a nonzero byte count is logged and its bytes are skipped.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.logging.Log;
import com.belvovio.signature.internal.wmf.escaperecords.CloseChannelEscape;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class CloseChannelEscapeHandler extends EscapeRecordHandler {

    @Override
    protected boolean parseRecord(IntPairCopyRecord[] args, BinaryReader reader) {
        CloseChannelEscape record = new CloseChannelEscape(args[0]);

        if ((record.getByteCount() & 65535) != 0) {
            Log.debug("Warning: Invalid ByteCount for WmfCloseChannelEscape record. MUST be 0x0000");
            // The count is masked as unsigned, so a stored -1 skips 65535 bytes. A count of 3 logs
            // the warning and skips three.
            reader.getStream().seek(record.getByteCount() & 65535, 1);
        }

        args[0] = record;
        return true;
    }
}
