/*
 * Wraps the escape record as a BlobRecord and fills its data with exactly ByteCount bytes, masked
 * to 16 bits, so 0xFFFF asks for 65535 bytes and 0 asks for none.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes.BlobRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class BlobEscape extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        BlobRecord record = new BlobRecord(prmRec[0]);

        record.setData(reader.readBytes((record.getOffset() & 0xFFFF)));
        prmRec[0] = record;

        return true;
    }
}
