/*
 * Wraps the first record as a SlotStyleRecord and reads four consecutive 32-bit integers into it:
 * a style value, then row index, column index and depth.
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.drawing.CodePair;
import com.belvovio.signature.internal.c.a.s.i.records4.SlotStyleRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

final public class ObjectHeaderReader extends RecordHandler {
    @Override
    public boolean readRecords(com.belvovio.signature.internal.ported.graphics.common.imaging.records4.RecordHeader[] records, RandomAccessStream stream) {
        final SlotStyleRecord slotStyleRecord = new SlotStyleRecord(records[0]);
        final BinaryReader binaryReader = new BinaryReader(stream);
        // The CodePair must be attached first because the next line calls assignValue on whatever
        // getStyle() returns.
        slotStyleRecord.setStyle(new CodePair());
        slotStyleRecord.getStyle().assignValue(binaryReader.readInt32());
        slotStyleRecord.setRowIndex(binaryReader.readInt32());
        slotStyleRecord.setColIndex(binaryReader.readInt32());
        slotStyleRecord.setDepth(binaryReader.readInt32());
        records[0] = slotStyleRecord;
        return true;
    }
}
