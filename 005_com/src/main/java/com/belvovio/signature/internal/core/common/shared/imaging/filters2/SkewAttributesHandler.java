/*
 * Reads two floats, skew X then skew Y, and one rectangle into a SkewAttributes record built from
 * records[0], then stores it back in records[0]. isEnabled() decides whether EmfPlusRectReader or
 * EmfPlusRectangleReader consumes the rectangle bytes. A copy of the reader's result is passed to
 * copyTransformTo, and the method always returns true.
 */
package com.belvovio.signature.internal.core.common.shared.imaging.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRectReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRectangleReader;
import com.belvovio.signature.internal.core.common.shared.imaging.records4.BaseRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.SkewAttributes;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class SkewAttributesHandler extends RecordHandler {
    @Override
    public boolean readRecords(BaseRecord[] records, RandomAccessStream recordsData) {
        SkewAttributes restoreRecord = new SkewAttributes(records[0]);
        BinaryReader reader = new BinaryReader(recordsData);

        // The two floats take 8 bytes before the rectangle begins, so they must be read first.
        restoreRecord.setSkewX(reader.readFloat());
        restoreRecord.setSkewY(reader.readFloat());

        if (restoreRecord.isEnabled()) {
            restoreRecord.copyTransformTo(EmfPlusRectReader.readRect(reader).copy());
        }
        else {
            restoreRecord.copyTransformTo(EmfPlusRectangleReader.readRectangle(reader).copy());
        }

        records[0] = restoreRecord;
        return true;
    }
}
