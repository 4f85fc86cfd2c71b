/*
 * Wraps the first record as an ItemTransformRecord and fills its matrix from a single rectangle
 * read by EmfPlusRectangleReader, then stores the result in records[0].
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRectangleReader;
import com.belvovio.signature.internal.c.a.s.i.records4.ItemTransformRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ItemTransformReader extends RecordHandler {
    @Override
    public boolean readRecords(com.belvovio.signature.internal.ported.graphics.common.imaging.records4.RecordHeader[] records, RandomAccessStream stream) {
        final ItemTransformRecord itemTransformRecord = new ItemTransformRecord(records[0]);
        final BinaryReader binaryReader = new BinaryReader(stream);
        // Only the rectangle layout is read here; unlike the flag-driven readers nearby, no record
        // flag switches this read to EmfPlusRectReader.
        itemTransformRecord.copyMatrixTo(EmfPlusRectangleReader.readRectangle(binaryReader).copy());
        records[0] = itemTransformRecord;
        return true;
    }
}
