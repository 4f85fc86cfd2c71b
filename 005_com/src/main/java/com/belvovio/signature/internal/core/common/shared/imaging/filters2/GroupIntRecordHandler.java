/*
 * Wraps records[0] in a GroupIntRecord, reads one 32-bit value from recordsData into its count,
 * and writes the record back to records[0]. Four bytes are consumed and the result is always true.
 */
package com.belvovio.signature.internal.core.common.shared.imaging.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.records4.GroupIntRecord;
import com.belvovio.signature.internal.core.common.shared.imaging.records4.BaseRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class GroupIntRecordHandler extends RecordHandler {
    @Override
    public boolean readRecords(BaseRecord[] records, RandomAccessStream recordsData) {
        GroupIntRecord setTextRenderingHintRecord = new GroupIntRecord(records[0]);
        BinaryReader reader = new BinaryReader(recordsData);

        // Any 32-bit value, including a negative one, is stored as read.
        setTextRenderingHintRecord.setCount(reader.readInt32());

        records[0] = setTextRenderingHintRecord;
        return true;
    }
}
