package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.wmf.escaperecords.SetCopyCountEscape;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

/**
 * Reads the raw payload, sized by the unsigned 16-bit byte count, into a SetCopyCountEscape built
 * from args[0]. The payload is not interpreted, the record replaces args[0], and the method always
 * returns true.
 */
public class SetCopyCountEscapeHandler extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] args, BinaryReader reader) {
        SetCopyCountEscape record = new SetCopyCountEscape(args[0]);
        record.setData(reader.readBytes(record.getByteCount() & 65535));
        args[0] = record;

        return true;
    }
}
