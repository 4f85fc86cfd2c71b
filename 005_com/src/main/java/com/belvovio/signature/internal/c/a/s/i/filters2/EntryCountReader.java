/*
 * Wraps the first record as an IntValueRecord, stores one 32-bit integer read from the stream as
 * its count, replaces records[0] and returns true.
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.records4.IntValueRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class EntryCountReader extends RecordHandler {
    @Override
    public boolean readRecords(com.belvovio.signature.internal.ported.graphics.common.imaging.records4.RecordHeader[] records, RandomAccessStream stream) {
        final IntValueRecord intValueRecord = new IntValueRecord(records[0]);
        final BinaryReader binaryReader = new BinaryReader(stream);
        // The value is taken as read, with no range check in this method.
        intValueRecord.setCount(binaryReader.readInt32());
        records[0] = intValueRecord;
        return true;
    }
}
