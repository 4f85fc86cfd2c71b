/*
 * Parses a RecordTable built from records[0] in stream order: four 32-bit fields, then length
 * 16-bit values, then points, then an optional color. The length is checked against getDataSize()
 * before it sizes the short array. Two bits of getOffsetY() drive later choices: bit 1 also turns
 * the shorts into a label, and bit 4 cuts the point count to one.
 */
package com.belvovio.signature.internal.core.common.shared.imaging.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers3.ArrayReader;
import com.belvovio.signature.internal.c.a.s.i.readers.ColorReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusPointFReader;
import com.belvovio.signature.internal.core.common.shared.imaging.records4.BaseRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordTable;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class RecordTableHandler extends RecordHandler {
    @Override
    public boolean readRecords(BaseRecord[] records, RandomAccessStream recordsData) {
        RecordTable setCompositingModeRecord = new RecordTable(records[0]);
        BinaryReader reader = new BinaryReader(recordsData);

        setCompositingModeRecord.setOffsetX(reader.readInt32());
        setCompositingModeRecord.setOffsetY(reader.readInt32());
        setCompositingModeRecord.setFlags(reader.readInt32());
        setCompositingModeRecord.setLength(reader.readInt32());
        if (setCompositingModeRecord.getLength() < 0 || setCompositingModeRecord.getLength() > setCompositingModeRecord.getDataSize()) {
            return false;
        }
        setCompositingModeRecord.setData(ArrayReader.readShortArray(setCompositingModeRecord.getLength(), reader));

        // The label is built from data already read, so no extra bytes are consumed.
        if ((setCompositingModeRecord.getOffsetY() & 1) == 1) {
            setCompositingModeRecord.setLabel(ArrayReader.shortsToString(setCompositingModeRecord.getData()));
        }

        // with bit 4 set only a single point follows, otherwise one per element
        int i = ((setCompositingModeRecord.getOffsetY() & 4) != 4)
                ? setCompositingModeRecord.getLength()
                : 1;
        // For example, a length of 5 with getOffsetY() equal to 0 reads 5 points. With
        // getOffsetY() equal to 5, bits 1 and 4 are both set, so a label is built and a single
        // point is read.
        setCompositingModeRecord.setSegments(EmfPlusPointFReader.readPointFArray(i, reader));

        // A color follows only when getFlags2() is exactly 1.
        if (setCompositingModeRecord.getFlags2() == 1) {
            setCompositingModeRecord.setFrame(ColorReader.readColor(reader));
        }
        records[0] = setCompositingModeRecord;
        return true;
    }
}
