/*
 * Builds a GetFaceNameEscape from args[0] and always accepts it. A nonzero byte count is
 * unexpected, so it is logged and that many bytes are skipped.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.logging.Log;
import com.belvovio.signature.internal.wmf.escaperecords.GetFaceNameEscape;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class GetFaceNameEscapeHandler extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] args, BinaryReader reader) {
        GetFaceNameEscape record = new GetFaceNameEscape(args[0]);

        if ((record.getByteCount() & 65535) != 0) {
            Log.debug("Warning: Invalid ByteCount for WmfGetFaceNameEscape record. MUST be 0x0000");
            // The unsigned mask matters here: a stored -2 becomes 65534 bytes to skip, not a
            // backward move.
            reader.getStream().seek(record.getByteCount() & 65535, 1);
        }

        args[0] = record;
        return true;
    }
}
