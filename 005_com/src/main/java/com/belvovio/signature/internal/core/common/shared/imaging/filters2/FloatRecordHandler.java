/*
 * Fills a FloatRecord made from records[0] with a 32-bit kind, two floats and one rectangle, then
 * puts the record back in records[0]. The rectangle's encoding depends on isFlag14(). One of two
 * readers consumes the next bytes, and a copy of what it returns is handed to copyMatrixTo.
 */
package com.belvovio.signature.internal.core.common.shared.imaging.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRectReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRectangleReader;
import com.belvovio.signature.internal.c.a.s.i.records4.FloatRecord;
import com.belvovio.signature.internal.core.common.shared.imaging.records4.BaseRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class FloatRecordHandler extends RecordHandler {
    @Override
    public boolean readRecords(BaseRecord[] records, RandomAccessStream recordsData) {
        FloatRecord setWorldTransformRecord = new FloatRecord(records[0]);
        BinaryReader reader = new BinaryReader(recordsData);

        // Fields are read in stream order. Moving any of these reads shifts every later value,
        // including the rectangle chosen below.
        setWorldTransformRecord.setKind(reader.readInt32());
        setWorldTransformRecord.setScaleX(reader.readFloat());
        setWorldTransformRecord.setScaleY(reader.readFloat());

        if (setWorldTransformRecord.isFlag14()) {
            setWorldTransformRecord.copyMatrixTo(EmfPlusRectReader.readRect(reader).copy());
        }
        else {
            setWorldTransformRecord.copyMatrixTo(EmfPlusRectangleReader.readRectangle(reader).copy());
        }

        records[0] = setWorldTransformRecord;
        return true;
    }
}
