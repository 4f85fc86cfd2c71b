/*
 * Reads a float rotation and a 32-bit direction into a RotationAttributes record built from
 * records[0], then reads direction items. isLocked() is tested first and picks MarkerArrayFactory;
 * otherwise isVisible() picks MarkerArrayFactoryB; otherwise PointF values are read. The first
 * true test wins, so a record with both flags set uses MarkerArrayFactory.
 */
package com.belvovio.signature.internal.core.common.shared.imaging.filters2;

import com.belvovio.signature.internal.core.common.shared.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusPointFReader;
import com.belvovio.signature.internal.c.a.s.i.readers.MarkerArrayFactory;
import com.belvovio.signature.internal.c.a.s.i.readers.MarkerArrayFactoryB;
import com.belvovio.signature.internal.core.common.shared.imaging.records4.BaseRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.RotationAttributes;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class RotationAttributesHandler extends RecordHandler {
    @Override
    public boolean readRecords(BaseRecord[] records, RandomAccessStream recordsData) {
        RotationAttributes beginContainerRecord = new RotationAttributes(records[0]);
        BinaryReader reader = new BinaryReader(recordsData);

        beginContainerRecord.setRotation(reader.readFloat());
        beginContainerRecord.setDirection(reader.readInt32());
        // The direction is bounded by getDataSize() before it is used as a count. For example, a
        // direction of 12 with a data size of 8 returns false, and records[0] stays unchanged.
        if (beginContainerRecord.getDirection() < 0 || beginContainerRecord.getDirection() > beginContainerRecord.getDataSize()) {
            return false;
        }

        if (beginContainerRecord.isLocked()) {
            beginContainerRecord.setStroke(SystemArray.wrap(MarkerArrayFactory.readMarkerArray(beginContainerRecord.getDirection(), reader)));
        }
        else if (beginContainerRecord.isVisible()) {
            beginContainerRecord.setStroke(SystemArray.wrap(MarkerArrayFactoryB.readMarkerArrayB(beginContainerRecord.getDirection(), reader)));
        }
        else {
            beginContainerRecord.setStroke(SystemArray.wrap(EmfPlusPointFReader.readPointFArray(beginContainerRecord.getDirection(), reader)));
        }
        records[0] = beginContainerRecord;
        return true;
    }
}
