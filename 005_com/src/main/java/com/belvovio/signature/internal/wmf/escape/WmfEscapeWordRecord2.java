/*
 * Works like WmfEscapeWordRecord but produces a WmfEscapeBufferRecord. It reads ByteCount bytes,
 * taken as unsigned 16 bits, as the escape data and stores the new record back into records[0].
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.vendor.engine.lib.imaging.escaperecords.WmfEscapeBufferRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class WmfEscapeWordRecord2 extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] records, BinaryReader reader) {
        WmfEscapeBufferRecord escRecord = new WmfEscapeBufferRecord(records[0]);
        escRecord.setEscapeData(reader.readBytes(escRecord.getByteCount() & 0xFFFF));
        records[0] = escRecord;

        return true;
    }
}
