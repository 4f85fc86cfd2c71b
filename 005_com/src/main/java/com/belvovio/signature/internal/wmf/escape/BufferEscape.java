/*
 * Builds a BufferRecord from the generic record and reads its whole payload, ByteCount bytes taken
 * as an unsigned 16-bit value, leaving the stream just past those bytes.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes.BufferRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class BufferEscape extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        BufferRecord record = new BufferRecord(prmRec[0]);

        record.setData(reader.readBytes(record.getOffset() & 0xFFFF));
        prmRec[0] = record;

        return true;
    }

}
