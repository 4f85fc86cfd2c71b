/*
 * Turns the incoming record into a WmfEscapeDataRecord that carries its raw escape payload, and
 * replaces records[0] with it.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.vendor.engine.lib.imaging.escaperecords.WmfEscapeDataRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class WmfEscapeWordRecord extends EscapeRecordHandler {
    /// <summary>
    /// Parse MetaRecord
    /// </summary>
    /// <param name="records">The meta record</param>
    /// <param name="reader">The input wmf stream</param>
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] records, BinaryReader reader) {
        WmfEscapeDataRecord escRecord = new WmfEscapeDataRecord(records[0]);
        // ByteCount is taken as unsigned 16 bits, so the payload is 0 to 65535 bytes; for example,
        // 0x0010 reads 16 bytes.
        escRecord.setEscapeData(reader.readBytes(escRecord.getByteCount() & 0xFFFF));

        records[0] = escRecord;

        return true;
    }
}
