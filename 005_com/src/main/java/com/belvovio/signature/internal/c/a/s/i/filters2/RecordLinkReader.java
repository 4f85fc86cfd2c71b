/*
 * Reads a DualMatrixRecord from the first record: two 32-bit integers for index and extra, a
 * rectangle for matrix B, then matrix A in a layout chosen by isFlag14, before storing it in
 * records[0].
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRectReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRectangleReader;
import com.belvovio.signature.internal.c.a.s.i.records4.DualMatrixRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class RecordLinkReader extends RecordHandler {
    @Override
    public boolean readRecords(com.belvovio.signature.internal.ported.graphics.common.imaging.records4.RecordHeader[] records, RandomAccessStream stream) {
        final DualMatrixRecord dualMatrixRecord = new DualMatrixRecord(records[0]);
        final BinaryReader binaryReader = new BinaryReader(stream);
        dualMatrixRecord.setIndex(binaryReader.readInt32());
        dualMatrixRecord.setExtra(binaryReader.readInt32());
        // Matrix B is read before matrix A; the stream order fixes this sequence, so swapping the
        // two reads would misassign the data.
        dualMatrixRecord.copyMatrixBTo(EmfPlusRectangleReader.readRectangle(binaryReader).copy());
        // isFlag14 switches only matrix A to EmfPlusRectReader; matrix B always uses the rectangle
        // layout.
        if (dualMatrixRecord.isFlag14())
            dualMatrixRecord.copyMatrixATo(EmfPlusRectReader.readRect(binaryReader).copy());
        else
            dualMatrixRecord.copyMatrixATo(EmfPlusRectangleReader.readRectangle(binaryReader).copy());
        records[0] = dualMatrixRecord;
        return true;
    }
}
