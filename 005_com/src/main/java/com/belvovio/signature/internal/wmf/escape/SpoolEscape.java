/*
 * Wraps the escape record as a SpoolRecord and stores its body as raw bytes, reading ByteCount of
 * them as an unsigned 16-bit count; it never rejects the record.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes.SpoolRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class SpoolEscape extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        SpoolRecord record = new SpoolRecord(prmRec[0]);

        record.setData(reader.readBytes(record.getOffset() & 0xFFFF));
        prmRec[0] = record;

        return true;
    }
}
