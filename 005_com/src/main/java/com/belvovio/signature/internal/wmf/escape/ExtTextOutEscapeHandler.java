/*
 * Reads a 32-bit and a 16-bit reference value into an ExtTextOutEscape, then as many bytes as
 * getCharCount reports. The record replaces args[0], and the method always returns true.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.wmf.escaperecords.ExtTextOutEscape;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class ExtTextOutEscapeHandler extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] args, BinaryReader reader) {
        ExtTextOutEscape record = new ExtTextOutEscape(args[0]);

        record.setReferenceX(reader.readUInt32());
        record.setReferenceY(reader.readUInt16());

        // The character count is masked to 16 bits, so a stored -1 reads 65535 bytes.
        record.setBytes(reader.readBytes(record.getCharCount() & 65535));

        args[0] = record;
        return true;
    }

}
