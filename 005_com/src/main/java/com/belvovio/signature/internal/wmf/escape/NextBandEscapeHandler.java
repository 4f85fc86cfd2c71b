/*
 * Builds a NextBandEscape from args[0] and always accepts it. A nonzero byte count is logged, and
 * the stray payload is skipped rather than read.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.logging.Log;
import com.belvovio.signature.internal.wmf.escaperecords.NextBandEscape;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class NextBandEscapeHandler extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] args, BinaryReader reader) {
        NextBandEscape record = new NextBandEscape(args[0]);

        if ((record.getByteCount() & 65535) != 0) {
            Log.debug("Warning: Invalid ByteCount for WmfNextBandEscape record. MUST be 0x0000");
            // The count is masked to 16 bits before the seek, so a stored -4 skips 65532 bytes.
            reader.getStream().seek(record.getByteCount() & 65535, 1);
        }

        args[0] = record;
        return true;
    }
}
