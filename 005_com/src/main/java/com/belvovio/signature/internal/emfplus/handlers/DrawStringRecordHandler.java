/*
 * Reads a 32-bit rectangle count followed by that many rectangles into a DrawPathListRecord, then
 * places the record back in slot 0. The compressed flag fixes the encoding for the whole list.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.components.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.IntRectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ShortRectangleReader;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawPathListRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;

public class DrawStringRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader binaryReader, ObjectTable objectTable) {
        DrawPathListRecord drawPathListRecord = new DrawPathListRecord(emfPlusRecord[0]);

        int rectangles = binaryReader.readInt32();

        // All rectangles share one encoding: short when compressed, integer otherwise. A count of
        // zero passes zero to the reader, and no rectangle data is consumed here.
        if (drawPathListRecord.getCompressed())
            drawPathListRecord.setPaths(ShortRectangleReader.readShortRectangles(rectangles, binaryReader));

        else
            drawPathListRecord.setPaths(IntRectangleReader.readIntRectangles(rectangles, binaryReader));

        emfPlusRecord[0] = drawPathListRecord;

        return true;
    }
}
