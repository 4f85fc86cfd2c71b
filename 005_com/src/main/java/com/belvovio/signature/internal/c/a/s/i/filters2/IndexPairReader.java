/*
 * Turns the first record into a PairFloatRecord, reading two 32-bit floats in order, first into
 * width and then into height, and puts it back at records[0].
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.records4.PairFloatRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class IndexPairReader extends RecordHandler {
    @Override
    public boolean readRecords(com.belvovio.signature.internal.ported.graphics.common.imaging.records4.RecordHeader[] records, RandomAccessStream stream) {
        final PairFloatRecord pairFloatRecord = new PairFloatRecord(records[0]);
        final BinaryReader binaryReader = new BinaryReader(stream);
        // Order matters: swapping these two reads would exchange width and height.
        pairFloatRecord.setWidth(binaryReader.readSingle());
        pairFloatRecord.setHeight(binaryReader.readSingle());
        records[0] = pairFloatRecord;
        return true;
    }
}
