/*
 * Builds a NewFrameEscape from args[0] and always returns true. A nonzero byte count is reported,
 * then that many bytes are stepped over.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.logging.Log;
import com.belvovio.signature.internal.wmf.escaperecords.NewFrameEscape;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class NewFrameEscapeHandler extends EscapeRecordHandler {

    @Override
    protected boolean parseRecord(IntPairCopyRecord[] args, BinaryReader reader) {
        NewFrameEscape record = new NewFrameEscape(args[0]);

        if ((record.getByteCount() & 65535) != 0) {
            Log.debug("Warning: Invalid ByteCount for WmfNewFrameEscape record. MUST be 0x0000");
            // With a byte count of 6, the warning is logged and six bytes are skipped. With 0, the
            // stream is not moved.
            reader.getStream().seek(record.getByteCount() & 65535, 1);
        }

        args[0] = record;
        return true;
    }

}
