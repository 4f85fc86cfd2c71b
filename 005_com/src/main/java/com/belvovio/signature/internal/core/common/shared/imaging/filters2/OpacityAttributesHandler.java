/*
 * Builds an OpacityAttributes record from records[0] and reads a single 32-bit level from
 * recordsData through a BinaryReader. It then stores the record back in records[0], having
 * consumed four bytes.
 */
package com.belvovio.signature.internal.core.common.shared.imaging.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.records4.OpacityAttributes;
import com.belvovio.signature.internal.core.common.shared.imaging.records4.BaseRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class OpacityAttributesHandler extends RecordHandler {
    @Override
    public boolean readRecords(BaseRecord[] records, RandomAccessStream recordsData) {
        OpacityAttributes offsetRecord = new OpacityAttributes(records[0]);
        BinaryReader reader = new BinaryReader(recordsData);

        // Any 32-bit value is stored as read, so this method always returns true.
        offsetRecord.setLevel(reader.readInt32());

        records[0] = offsetRecord;
        return true;
    }
}
