/*
 * Reads two 32-bit values, count then limit, into a LimitedIntRecord built from records[0], then
 * reads limit items. When isFlag14() is set the items are marker entries read through
 * MarkerArrayFactoryB; otherwise they are PointF values. The wrapped array goes to setStream, and
 * the record replaces records[0].
 */
package com.belvovio.signature.internal.core.common.shared.imaging.filters2;

import com.belvovio.signature.internal.core.common.shared.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusPointFReader;
import com.belvovio.signature.internal.c.a.s.i.readers.MarkerArrayFactoryB;
import com.belvovio.signature.internal.c.a.s.i.records4.LimitedIntRecord;
import com.belvovio.signature.internal.core.common.shared.imaging.records4.BaseRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class LimitedIntRecordHandler extends RecordHandler {
    @Override
    public boolean readRecords(BaseRecord[] records, RandomAccessStream recordsData) {
        LimitedIntRecord colorOffsetRecord = new LimitedIntRecord(records[0]);
        BinaryReader reader = new BinaryReader(recordsData);

        colorOffsetRecord.setCount(reader.readInt32());
        colorOffsetRecord.setLimit(reader.readInt32());
        // Only the limit sizes the item array, so only the limit is bounded here. A limit of -1,
        // or one above getDataSize(), returns false and leaves records[0] untouched. The count is
        // kept as read.
        if (colorOffsetRecord.getLimit() < 0 || colorOffsetRecord.getLimit() > colorOffsetRecord.getDataSize()) {
            return false;
        }

        if (colorOffsetRecord.isFlag14()) {
            colorOffsetRecord.setStream(SystemArray.wrap(MarkerArrayFactoryB.readMarkerArrayB(colorOffsetRecord.getLimit(), reader)));
        }
        else {
            colorOffsetRecord.setStream(SystemArray.wrap(EmfPlusPointFReader.readPointFArray(colorOffsetRecord.getLimit(), reader)));
        }
        records[0] = colorOffsetRecord;
        return true;
    }
}
