/*
 * Wraps the first record as a BytesRecord and copies its data as raw bytes, without decoding,
 * storing the result in records[0].
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.records4.BytesRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ValueAdjuster extends RecordHandler {
    @Override
    public boolean readRecords(com.belvovio.signature.internal.ported.graphics.common.imaging.records4.RecordHeader[] records, RandomAccessStream stream) {
        final BytesRecord bytesRecord = new BytesRecord(records[0]);
        final BinaryReader binaryReader = new BinaryReader(stream);
        // The number of bytes read equals the record's size; for example a size of 12 consumes the
        // next 12 bytes, and a size of 0 reads nothing.
        bytesRecord.setPayload(binaryReader.readBytes(bytesRecord.getSize()));
        records[0] = bytesRecord;
        return true;
    }
}
