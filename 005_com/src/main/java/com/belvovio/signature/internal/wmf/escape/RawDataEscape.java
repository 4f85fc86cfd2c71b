/*
 * Builds a RawDataRecord and reads its body as an opaque block of ByteCount bytes, the 16-bit
 * count taken as unsigned so values above 0x7FFF stay positive.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes.RawDataRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class RawDataEscape extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        RawDataRecord record = new RawDataRecord(prmRec[0]);

        record.setData(reader.readBytes(record.getOffset() & 0xFFFF));
        prmRec[0] = record;

        return true;

    }
}
