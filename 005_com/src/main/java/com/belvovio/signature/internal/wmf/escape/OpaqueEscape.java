/*
 * Wraps the record as an OpaqueRecord and keeps its body uninterpreted: exactly ByteCount bytes,
 * read as an unsigned 16-bit count, so 0x0010 reads 16 bytes.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes.OpaqueRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class OpaqueEscape extends EscapeRecordHandler {

    @Override
    protected boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        OpaqueRecord record = new OpaqueRecord(prmRec[0]);

        record.setData(reader.readBytes((record.getOffset() & 0xFFFF)));
        prmRec[0] = record;

        return true;
    }
}
