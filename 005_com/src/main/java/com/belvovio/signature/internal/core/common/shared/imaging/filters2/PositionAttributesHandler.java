/*
 * Builds a PositionAttributes record from records[0], reads X then Y as two 32-bit values (8
 * bytes), and writes the record back to records[0]. Swapping the two reads would swap the
 * coordinates. The method always returns true.
 */
package com.belvovio.signature.internal.core.common.shared.imaging.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.common.shared.imaging.records4.BaseRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.PositionAttributes;

public class PositionAttributesHandler extends RecordHandler {
    @Override
    public boolean readRecords(BaseRecord[] records, RandomAccessStream recordsData) {
        PositionAttributes pixelOffsetModeRecord = new PositionAttributes(records[0]);
        BinaryReader reader = new BinaryReader(recordsData);

        pixelOffsetModeRecord.setX(reader.readInt32());
        pixelOffsetModeRecord.setY(reader.readInt32());

        records[0] = pixelOffsetModeRecord;
        return true;
    }
}
