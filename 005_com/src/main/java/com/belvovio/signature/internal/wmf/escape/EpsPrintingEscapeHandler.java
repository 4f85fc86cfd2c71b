/*
 * Builds an EpsPrintingEscape from args[0], reads one unsigned 16-bit value into it, and always
 * returns true.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.logging.Log;
import com.belvovio.signature.internal.wmf.escaperecords.EpsPrintingEscape;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class EpsPrintingEscapeHandler extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] args, BinaryReader reader) {
        EpsPrintingEscape record = new EpsPrintingEscape(args[0]);

        // A byte count other than 2 is only logged. Nothing is skipped, and exactly two bytes are
        // read whatever the count says.
        if ((record.getByteCount() & 65535) != 2) {
            Log.debug("Warning: Invalid ByteCount for WmfEpsPrintingEscape record. MUST be 0x0002");
        }

        record.setValue(reader.readUInt16());
        args[0] = record;

        return true;
    }
}
