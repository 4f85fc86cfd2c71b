/*
 * Builds an OpenChannelEscape from args[0] and always returns true. Its payload should be empty,
 * so a nonzero byte count is logged and those bytes are skipped.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.logging.Log;
import com.belvovio.signature.internal.wmf.escaperecords.OpenChannelEscape;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class OpenChannelEscapeHandler extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] args, BinaryReader reader) {
        OpenChannelEscape record = new OpenChannelEscape(args[0]);

        if ((record.getByteCount() & 65535) != 0) {
            Log.debug("Warning: Invalid ByteCount for WmfOpenChannelEscape record. MUST be 0x0000");
            // A byte count of 5 logs the warning and moves five bytes forward. A count of 0 leaves
            // the stream where it is.
            reader.getStream().seek(record.getByteCount() & 65535, 1);
        }

        args[0] = record;
        return true;
    }
}
