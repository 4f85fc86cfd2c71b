/*
 * Builds a MetafileDriverEscape from args[0] and always returns true. This escape expects no
 * payload, so any bytes its count reports are logged and skipped.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.logging.Log;
import com.belvovio.signature.internal.wmf.escaperecords.MetafileDriverEscape;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class MetafileDriverEscapeHandler extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] args, BinaryReader reader) {
        MetafileDriverEscape record = new MetafileDriverEscape(args[0]);

        if ((record.getByteCount() & 65535) != 0) {
            Log.debug("Warning: Invalid ByteCount for WmfMetafileDriverEscape record. MUST be 0x0000");
            // The unsigned mask turns a stored -1 into 65535, and that is the distance the stream
            // is moved forward.
            reader.getStream().seek(record.getByteCount() & 65535, 1);
        }

        args[0] = record;
        return true;
    }
}
